package com.cynovia.common.service.robbins.auth;

import com.cynovia.mgcommon.webservice.ResponseHandler;

/**
 * Base for the token endpoints; the third type argument is fixed to Object for every subclass.
 */
public class RobbinsAuthWebService<P, L> extends ResponseHandler<P, L, Object> {

}
