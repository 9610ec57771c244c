/*
 * Concrete LibraryVersion holding a non-null name and version. Equality and hashing use both
 * fields, so the container set holds one entry per distinct name and version pair.
 */
package library.version;

final class LibraryVersionImpl extends LibraryVersion {
    private final String libraryName;
    private final String version;

    LibraryVersionImpl(String libraryName, String version) {
        // Null checks run in field order, so a null name is reported before a null version is
        // looked at.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        // Any LibraryVersion is compared through its getters, not just this class.
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        if (!(this.libraryName.equals(libraryVersion.getLibraryName()) && this.version.equals(libraryVersion.getVersion()))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Mixes the name hash with 1000003 by XOR and multiply, then XORs in the version hash, so
        // equal pairs always hash alike.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("LibraryVersion{libraryName=");
        stringBuilder.append(this.libraryName);
        stringBuilder.append(", version=");
        stringBuilder.append(this.version);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }
}
