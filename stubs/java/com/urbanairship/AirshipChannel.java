// Stand-in for the Urban Airship SDK's channel: the device's push channel and its tag set, kept in
// memory (nothing is uploaded).
package com.urbanairship;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AirshipChannel {

    private final Set<String> tags = new HashSet<>();

    public synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(new HashSet<>(tags));
    }

    public synchronized void setTags(Set<String> newTags) {
        tags.clear();
        if (newTags != null) {
            for (Object tag : newTags) {
                if (tag != null && tag.toString().trim().length() > 0) {
                    tags.add(tag.toString().trim());
                }
            }
        }
    }
}
