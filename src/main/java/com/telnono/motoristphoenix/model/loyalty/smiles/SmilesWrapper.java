package com.telnono.motoristphoenix.model.loyalty.smiles;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is in charge of wraps all possible responses from the api with error or not.
 */
public abstract class SmilesWrapper {

    @SerializedName("Respons_Foutmelding")
    private ArrayList<SmilesOfferError> responseErrors;

    /**
     * Check if the response was a success.
     *
     * @return True if the response was a success.
     */
    public boolean isResponseSuccess() {
        // With no error block the response counts as failed, since success is reported as error
        // code E00.
        if (responseErrors != null && !responseErrors.isEmpty()) {
            return responseErrors.get(0).isCodeSuccess();
        }
        return false;
    }

    /**
     * Get the error.
     *
     * @return Returns the first error of the response, or an unknown error if there is none.
     */
    public SmilesOfferError getError() {
        // Returns a fresh unknown error instead of null, so callers can always read a message.
        if (responseErrors != null && !responseErrors.isEmpty()) {
            return responseErrors.get(0);
        }
        return new SmilesOfferError();
    }

    /**
     * This class catches the error response in the smiles response.
     */
    public static class SmilesOfferError {

        /**
         * Maps each known code to a readable message; UNKNOWN covers codes not in the enum.
         */
        private static final Map<Error, String> ERROR_MAP = Collections.unmodifiableMap(new HashMap<Error, String>() {
            {
                put(Error.E00, "E00: No errors");
                put(Error.E24, "E24: No valid login method");
                put(Error.E25, "E25: SAP Failed");
                put(Error.E27, "E27: SAP response is empty");
                put(Error.E28, "E28: MobileKey does not match");
                put(Error.E29, "E29: SHA1 does not match (Only happens when Username/Supplier/Ticket are not filled");
                put(Error.E44, "E44: User is not known");
                put(Error.E45, "E45: UserData is empty");
                put(Error.UNKNOWN, "Unknown error");
            }
        });

        @SerializedName("Code")
        private String code;

        /**
         * Simple contructor to force the unknown error as default.
         */
        public SmilesOfferError() {
            // Stores the unknown error's message text as the code, so valueOf fails later and
            // getMessage falls back to the unknown message.
            this.code = ERROR_MAP.get(Error.UNKNOWN);
        }

        /**
         * Get the error message.
         *
         * @return Return the message for the current error code.
         */
        public String getMessage() {
            try {
                // valueOf throws IllegalArgumentException for a code not in the enum and
                // NullPointerException for a null code; only the first is caught.
                Error error = Error.valueOf(code);
                return ERROR_MAP.get(error);
            } catch (IllegalArgumentException e) {
                return ERROR_MAP.get(Error.UNKNOWN);
            }
        }

        /**
         * Verify if the call was successfull.
         *
         * @return Returns true if the code is E00 (succes).
         */
        public boolean isCodeSuccess() {
            // Prefix test against "E00: No errors", so "E00" succeeds; a null code throws
            // NullPointerException and an empty code would also match.
            return ERROR_MAP.get(Error.E00).startsWith(code);
        }

        public enum Error {
            E00, //No errors
            E24, //No valid login method
            E25, //SAP Failed
            E27, //SAP response is empty
            E28, //MobileKey does not match
            E29, //SHA1 does not match (Only happens when Username/Supplier/Ticket are not filled)
            E44, //User is not known
            E45, //UserData is empty
            UNKNOWN //Unknown error
        }
    }
}
