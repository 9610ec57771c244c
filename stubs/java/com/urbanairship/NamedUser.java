// Stand-in for the Urban Airship SDK's named user: the alias the device's channel is known under.
package com.urbanairship;

public final class NamedUser {

    private String id;

    public synchronized String getId() {
        return id;
    }

    /** A null or blank id removes the association. */
    public synchronized void setId(String id) {
        this.id = id == null || id.trim().length() == 0 ? null : id.trim();
    }
}
