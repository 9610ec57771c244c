/*
 * Lazily creates one shared factory on the first getInstance call and uses it to build filter web
 * services.
 */
package com.cynovia.common.service.robbins.ralvetor;

public class RobbinsFilterWebServiceFactory {

	protected static RobbinsFilterWebServiceFactory instance = null;

	public static RobbinsFilterWebServiceFactory getInstance()
    {
        if (instance == null)
        {
            instance = new RobbinsFilterWebServiceFactory();
        }
        return instance;
    }

    /***
     * Simple constructor
     */
    protected RobbinsFilterWebServiceFactory()
    {
    }

	/**
	 * Builds a new service on every call; instances are not cached or shared.
	 */
	public GetRobbinsFilterWebService createGetRobbinsFilterWebService() {
		return new GetRobbinsFilterWebService();
	}
    
}
