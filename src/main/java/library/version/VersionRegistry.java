/*
 * Lazily created process-wide holder of extra library versions, read by CombinedVersionInfo on
 * each request.
 */
package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class VersionRegistry {
    private static volatile VersionRegistry instance;
    private final HashSet versions = new HashSet();

    VersionRegistry() {
    }

    /**
     * Double-checked locking; the volatile field makes a fully built instance visible to threads
     * that skip the lock.
     */
    public static VersionRegistry getInstance() {
        VersionRegistry versionRegistry = instance;
        if (versionRegistry == null) {
            synchronized (VersionRegistry.class) {
                versionRegistry = instance;
                if (versionRegistry == null) {
                    instance = new VersionRegistry();
                    versionRegistry = instance;
                }
            }
        }
        return versionRegistry;
    }

    final Set<LibraryVersion> getVersions() {
        Set<LibraryVersion> unmodifiableSet;
        synchronized (this.versions) {
            // Only the wrapping happens under the lock; the read-only view stays backed by the
            // shared set, so later additions show through it.
            unmodifiableSet = Collections.unmodifiableSet(this.versions);
        }
        return unmodifiableSet;
    }
}
