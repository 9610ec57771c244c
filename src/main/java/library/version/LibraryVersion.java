/*
 * Value type pairing a library name with its version string.
 */
package library.version;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class LibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
