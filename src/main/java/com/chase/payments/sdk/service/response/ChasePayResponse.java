package com.chase.payments.sdk.service.response;

import com.chase.payments.sdk.domain.ChaseServiceError;

import java.io.Serializable;
import java.util.ArrayList;

public class ChasePayResponse  implements Serializable{
    private ArrayList<ChaseServiceError> errors;

    public ArrayList<ChaseServiceError> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<ChaseServiceError> errors) {
        this.errors = errors;
    }

    /**
     * Returns true - if the server sent at least one error
     * @return true if the error list is present and not empty
     */
    public boolean hasErrors() {
        // A null list and an empty list both count as no errors.
        return getErrors() != null &&  !getErrors().isEmpty();
    }
}
