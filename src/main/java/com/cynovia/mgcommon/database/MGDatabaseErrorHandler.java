/*
 * Builds a ServiceError from an exception, copying its message and marking the failure as
 * DATABASE_ERROR; null input gives a ServiceError with nothing set.
 */
package com.cynovia.mgcommon.database;

import com.cynovia.mgcommon.webservice.error.MGFailureType;

import error.ServiceError;

public class MGDatabaseErrorHandler
{
	public static ServiceError parseError(Exception e)
	{
		ServiceError serviceError = new ServiceError();

		if (e != null)
		{
			serviceError.setMessage(e.getMessage());
			serviceError.setFailureType(MGFailureType.DATABASE_ERROR);

			serviceError.toString();
		}

		return serviceError;
	}

}
