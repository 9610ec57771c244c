/*
 * Lazily creates one shared factory on the first getInstance call. It builds new GET, create and
 * delete station services.
 */
package com.cynovia.common.service.robbins.stations;

public class RobbinsStationsWebServiceFactory {

	protected static RobbinsStationsWebServiceFactory instance = null;

	public static RobbinsStationsWebServiceFactory getInstance()
    {
        if (instance == null)
        {
            instance = new RobbinsStationsWebServiceFactory();
        }
        return instance;
    }

    /***
     * Simple constructor
     */
    protected RobbinsStationsWebServiceFactory()
    {
    }

	/**
	 * Each create method returns a new service instance; nothing is cached between calls.
	 */
	public GetStationsWebService createGetStationsWebService() {
		return new GetStationsWebService();
	}

	public CreateStationsWebService createCreateStationsWebService(){
		return new CreateStationsWebService();
	}

	/**
	 * The returned service expects DeleteStationsParams carrying the guid and location id.
	 */
	public DeleteStationWebService createDeleteStationWebService(){
		return new DeleteStationWebService();
	}
    
}
