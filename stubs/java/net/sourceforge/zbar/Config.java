// Stand-in for the ZBar barcode library's Config (not served by the registries reached here):
// the scanner setting names.
package net.sourceforge.zbar;

public final class Config {
    public static final int X_DENSITY = 256;
    public static final int Y_DENSITY = 257;

    private Config() {
    }
}
