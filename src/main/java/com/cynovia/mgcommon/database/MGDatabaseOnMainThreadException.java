/*
 * Unchecked exception that adds nothing to RuntimeException beyond a fixed serialization id.
 */
package com.cynovia.mgcommon.database;

public class MGDatabaseOnMainThreadException extends RuntimeException
{
    private static final long serialVersionUID = 1L;
}
