package com.cynovia.common.service.robbins.devices;

/**
 * A factory for creating Robbins device web services.
 */
public class RobbinsDevicesWebServiceFactory {

    /**
     * Lazily created and not synchronised; concurrent first calls may build separate instances.
     */
    protected static RobbinsDevicesWebServiceFactory instance;
	
	/**
	 * Gets the single instance of RobbinsDevicesWebServiceFactory.
	 *
	 * @return single instance of RobbinsDevicesWebServiceFactory
	 */
	public static RobbinsDevicesWebServiceFactory getInstance() {
		// Created on first use; later calls return the same object.
		if (null == instance) {
            instance = new RobbinsDevicesWebServiceFactory();
        }
		return instance;
	}


	/**
	 * Instantiates a new robbins devices web service factory.
	 */
	protected RobbinsDevicesWebServiceFactory() {
		// Hide constructor
	}

		
	/**
	 * Creates a GetDevicesWebService.
	 *
	 * @return the GetDevicesWebService object
	 */
	public GetDevicesWebService createGetDevicesWebService() {
		// Each call returns a new service object; nothing is cached.
		return new GetDevicesWebService();
	}
	
	
	/**
	 * Creates a GetRobbinsWebService.
	 *
	 * @return the GetRobbinsWebService object
	 */
	public GetRobbinsWebService createGetRobbinsWebService() {
		return new GetRobbinsWebService();
	}

		
	/**
	 * Creates a PutDeviceWebService.
	 *
	 * @return the PutDeviceWebService object
	 */
	public PutDeviceWebService createPutDeviceWebService() {
		return new PutDeviceWebService();
	}

}
