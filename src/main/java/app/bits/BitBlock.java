/*
 * Holds a fixed-length row of 0/1 bytes, filled left to right through one shared write position
 * and widened on demand by repetition.
 */
package app.bits;

final class BitBlock {
    private final byte bits[];
    private int position;

    BitBlock(int size) {
        bits = new byte[size];
        position = 0;
    }

    final void appendBits(int count, boolean value) {
        for (int i = 0, j = count; i < j; i++) {
            bits[position++] = (byte)(value ? 1 : 0);
        }
    }

    /**
     * Each stored byte is repeated factor times: with factor 3, {1,0} becomes {1,1,1,0,0,0}.
     */
    final byte[] scale(int factor) {
        byte[] newBits = new byte[this.bits.length * factor];

        for (int i = 0, j = newBits.length; i < j; i++) {
            newBits[i] = this.bits[i / factor];
        }

        return newBits;
    }
}
