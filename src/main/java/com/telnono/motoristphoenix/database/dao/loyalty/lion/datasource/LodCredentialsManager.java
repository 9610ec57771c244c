/*
 * Holds one in-memory LodCredentials value in a lazily created static instance, shared by every
 * caller until it is overwritten or the process ends.
 */
package com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource;

import com.telnono.motoristphoenix.model.loyalty.lion.LodCredentials;

public class LodCredentialsManager {

    private static LodCredentialsManager instance;

    private LodCredentials lodCredentials;

    public static LodCredentialsManager getInstance() {
        // Created on the first call, without synchronization.
        if (instance == null) instance = new LodCredentialsManager();
        return instance;
    }

    public LodCredentials getLodCredentials() {
        return lodCredentials;
    }

    public void setLodCredentials(LodCredentials lodCredentials) {
        this.lodCredentials = lodCredentials;
    }
}
