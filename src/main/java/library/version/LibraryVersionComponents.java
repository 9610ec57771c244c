/*
 * Offers two ways to add a LibraryVersion to the container's LibraryVersion set, which
 * CombinedVersionInfo later joins. One contributes a fixed name and version. The other works out
 * the version from the Context when the component is created.
 */
package library.version;

import android.content.Context;

import components.Component;
import components.Dependency;
import components.InstanceFactory;

public final class LibraryVersionComponents {

    public interface VersionProvider<T> {
        String getVersion(Context context);
    }

    /**
     * The instance is built eagerly, so a null name or version fails here rather than at
     * injection.
     */
    public static Component<?> createLibraryVersionComponent(String libraryName, String version) {
        LibraryVersionImpl libraryVersionImpl = new LibraryVersionImpl(libraryName, version);
        Component.Builder builder = Component.intoSetBuilder(LibraryVersion.class);
        builder.factory(new InstanceFactory(libraryVersionImpl));
        return builder.build();
    }

    /**
     * Needs a Context from the container; LibraryVersionRegistrar asks the provider for the
     * version only when the set is assembled.
     */
    public static Component<?> createContextualVersionComponent(String libraryName, VersionProvider<Context> versionProvider) {
        Component.Builder builder = Component.intoSetBuilder(LibraryVersion.class);
        builder.add(Dependency.required(Context.class));
        builder.factory(new LibraryVersionRegistrar(libraryName, versionProvider));
        return builder.build();
    }
}
