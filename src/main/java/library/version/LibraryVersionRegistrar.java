/*
 * Component factory that builds a LibraryVersion on demand: it pulls the Context from the
 * container, asks the provider for the version, and wraps both with the fixed library name.
 */
package library.version;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;

public final class LibraryVersionRegistrar implements ComponentFactory {
    public final String libraryName;
    public final LibraryVersionComponents.VersionProvider versionProvider;

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Context context = componentContainer.get(Context.class);
        // A provider returning null makes the LibraryVersionImpl constructor throw
        // NullPointerException.
        return new LibraryVersionImpl(this.libraryName, this.versionProvider.getVersion(context));
    }

    public LibraryVersionRegistrar(String libraryName, LibraryVersionComponents.VersionProvider versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }
}
