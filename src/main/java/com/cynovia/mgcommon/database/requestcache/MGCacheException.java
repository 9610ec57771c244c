/*
 * Unchecked exception that carries another exception as its cause.
 */
package com.cynovia.mgcommon.database.requestcache;

public class MGCacheException extends RuntimeException {

	public MGCacheException(Exception ex) {

		super(ex);
	}
}
