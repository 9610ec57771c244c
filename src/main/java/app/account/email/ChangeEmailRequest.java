/*
 * Builds the form fields and endpoint for a change-email call, sending the password through
 * encryptField and adding the shared fields for the ChangeEmail operation.
 */
package app.account.email;

import request2.EncryptedFormRequest;

import java.util.LinkedHashMap;

@SuppressWarnings("rawtypes")
public final class ChangeEmailRequest extends EncryptedFormRequest {

    @Override
    public LinkedHashMap buildParams(Object param) {
        ChangeEmailParams changeEmailParam = (ChangeEmailParams)param;

        // A LinkedHashMap keeps fields in insertion order, so the common parameters come after the
        // three call-specific ones.
        LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
        parameters.put("cardid", changeEmailParam.getCardId());
        parameters.put("password", encryptField(changeEmailParam.getPassword(), false));
        parameters.put("email", changeEmailParam.getEmail());
        addCommonParams(parameters, "ChangeEmail");

        return parameters;
    }

    @Override
    public String url(Object param) {
        return super.url((ChangeEmailParams)param).concat("ChangeEmail.ws");
    }

}
