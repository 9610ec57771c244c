package com.cynovia.common.service.robbins.auth;

import com.cynovia.mgcommon.webservice.ResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Base for the token endpoints; the third type argument is fixed to Object for every subclass.
 */
public class RobbinsAuthWebService<P, L> extends ResponseHandler<P, L, Object> {

    /** A form body value, URL encoded as UTF-8 (a null value as the text "null"). */
    static String formEncode(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
