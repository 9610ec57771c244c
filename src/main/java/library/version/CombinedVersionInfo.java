/*
 * Builds one version string from the library versions that components contribute.
 * VersionInfoFactory hands this class the container's set of LibraryVersion entries and the
 * process-wide VersionRegistry. The set is joined once in the constructor. The registry is read
 * again on every getVersionInfo call, and its entries are appended after the fixed part.
 */
package library.version;

import components.Component;
import components.Dependency;

import java.util.Iterator;
import java.util.Set;

public final class CombinedVersionInfo implements VersionInfo {
    private final String versionInfo;
    private final VersionRegistry registry;

    CombinedVersionInfo(Set<LibraryVersion> set, VersionRegistry versionRegistry) {
        this.versionInfo = joinVersions(set);
        this.registry = versionRegistry;
    }

    /**
     * Declares the VersionInfo component, which needs every LibraryVersion contributed to the
     * container and is created by VersionInfoFactory.
     */
    public static Component<VersionInfo> getComponent() {
        Component.Builder builder = Component.builder(VersionInfo.class);
        builder.add(Dependency.setOf(LibraryVersion.class));
        builder.factory(new VersionInfoFactory());
        return builder.build();
    }

    /** Joins the versions as "name/version" entries separated by spaces. */
    private static String joinVersions(Set<LibraryVersion> set) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            stringBuilder.append(libraryVersion.getLibraryName());
            stringBuilder.append('/');
            stringBuilder.append(libraryVersion.getVersion());
            // A space goes only between entries, so a set of a/1 and b/2 gives "a/1 b/2" in the
            // set's iteration order, and an empty set gives an empty string.
            if (it.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public final String getVersionInfo() {
        VersionRegistry versionRegistry = this.registry;
        Set<LibraryVersion> versions = versionRegistry.getVersions();
        String baseVersions = this.versionInfo;
        // With an empty registry the precomputed string is returned as is, so no trailing space is
        // added.
        if (versions.isEmpty()) {
            return baseVersions;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(baseVersions);
        stringBuilder.append(" ");
        stringBuilder.append(joinVersions(versionRegistry.getVersions()));
        return stringBuilder.toString();
    }
}
