/*
 * Lazily created singleton that returns a new PostRobbinsMppIdWebService on each call. The
 * protected constructor and field allow a subclass to supply the instance.
 */
package com.cynovia.common.service.robbins.mpp;

public class RobbinsMppIdWebServiceFactory {
	
	protected static RobbinsMppIdWebServiceFactory instance;
	
	public static RobbinsMppIdWebServiceFactory getInstance() {
		if(instance == null) {
			instance = new RobbinsMppIdWebServiceFactory();
		}
		return instance;
	}
	
	protected RobbinsMppIdWebServiceFactory() {
	}
	
	public PostRobbinsMppIdWebService createPostRobbinsMppIdWebService() {
		return new PostRobbinsMppIdWebService();
	}
}
