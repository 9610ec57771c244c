/*
 * Hands out one shared factory object that builds new instances of the two settings services.
 */
package com.cynovia.common.service.robbins.anonymoususer;

/**
 * Factory that creates the anonymous user web services.
 */
public class RobbinsAnonymousUserWebServiceFactory
{
    protected static RobbinsAnonymousUserWebServiceFactory instance = null;

    public static RobbinsAnonymousUserWebServiceFactory getInstance()
    {
        // The instance is created on first use and reused afterwards; the protected field and
        // constructor let a subclass install its own instance.
        if (instance == null)
        {
            instance = new RobbinsAnonymousUserWebServiceFactory();
        }

        return instance;
    }

    protected RobbinsAnonymousUserWebServiceFactory()
    {

    }

    /**
     * Each call returns a new service object rather than a cached one.
     */
    public GetAnonymousUserSettingsWebService createGetAnonymousUserSettingsWebService()
    {
        return new GetAnonymousUserSettingsWebService();
    }

    public UpdateAnonymousUserSettingsWebService createUpdateAnonymousUserSettingsWebService()
    {
        return new UpdateAnonymousUserSettingsWebService();
    }
}
