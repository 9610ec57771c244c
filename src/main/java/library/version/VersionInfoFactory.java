/*
 * Creates CombinedVersionInfo from the container's LibraryVersion set and the shared
 * VersionRegistry singleton.
 */
package library.version;

import components.ComponentContainer;
import components.ComponentFactory;

public final class VersionInfoFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new CombinedVersionInfo(componentContainer.setOf(LibraryVersion.class), VersionRegistry.getInstance());
    }
}
