/*
 * Keeps a fixed set of BitBlock rows and turns them into a scaled two-dimensional byte grid. The
 * index starts at -1, so callers must call nextBlock before the first getCurrentBlock and then
 * write into that block; buildBytes later repeats each block vertically and widens it
 * horizontally.
 */
package app.bits;

import java.lang.reflect.Array;

public final class BitBlockMatrix {
    final private BitBlock blocks[];
    final private int blockRowSize;
    final private int blockCount;
    private int currentBlockIndex;

    BitBlockMatrix(int blockCount, int rowSize) {
        blocks = new BitBlock[blockCount];
        for (int i = 0, j = blocks.length; i < j; i++) {
            blocks[i] = new BitBlock((rowSize + 4) * 17 + 1);
        }
        blockRowSize = (rowSize * 17);
        currentBlockIndex = -1;
        this.blockCount = blockCount;
    }

    // Scales every block horizontally by cols and repeats it rows times; rows are filled from the bottom up.
    public final byte[][] buildBytes(int cols, int rows) {
        final int rowCount = this.blockCount * rows;
        final int columnCount = blockRowSize * cols;
        byte scaled[][] = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{rowCount, columnCount});
        for (int i = 0, size = rows * blockCount; i < size; i++) {
            // Output row rowCount-1-i takes block i / rows, so with rows = 2 and two blocks, block
            // 0 fills rows 3 and 2 and block 1 fills rows 1 and 0.
            scaled[rowCount - i - 1] = blocks[i / rows].scale(cols);
        }

        return scaled;
    }

    final BitBlock getCurrentBlock() {
        return blocks[currentBlockIndex];
    }

    final void nextBlock() {
        ++currentBlockIndex;
    }
}
