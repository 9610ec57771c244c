package com.telnono.motoristphoenix.service.frnv2;

import com.google.gson.annotations.SerializedName;

import com.telnono.motoristphoenix.model.frnv2.FrnV2ErrorResponse;

/**
 * Wraps the error for the frn api in a structure.
 */
public class FrnV2ErrorWrapper
{

    /**
     * Matches an error body that has the error object nested under an "error" key.
     */
    @SerializedName("error")
    private FrnV2ErrorResponse error;

    /**
     * Constructor for empty parsers.
     */
    public FrnV2ErrorWrapper()
    {
        //empty for parsers
    }

    /**
     * Create the error wrapper.
     *
     * @param error The error object.
     */
    public FrnV2ErrorWrapper(final FrnV2ErrorResponse error)
    {
        this.error = error;
    }

    /**
     * Gets the error.
     *
     * @return the error.
     */
    public final FrnV2ErrorResponse getError()
    {
        return this.error;
    }

    /**
     * Sets the error.
     *
     * @param error The value to be set.
     */
    public final void setError(final FrnV2ErrorResponse error)
    {
        this.error = error;
    }
}
