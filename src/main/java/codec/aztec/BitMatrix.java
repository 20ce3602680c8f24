/*
 * Grid of width times height cells stored row-major in a byte array, where -1 means not yet
 * written and 0 or 1 is a written bit. placeCharacter spreads the eight bits of one text character
 * over a block of cells, and setCharBits wraps negative positions around the edges before writing.
 */
package codec.aztec;

import java.util.Arrays;

public class BitMatrix {
    public final CharSequence text;
    public final int width;
    public final int height;
    public final byte[] cells;

    public BitMatrix(CharSequence text, int width, int height) {
        this.text = text;
        this.width = width;
        this.height = height;
        // Cell (x, y) lives at index y * width + x, and every cell starts at -1.
        this.cells = new byte[width * height];
        Arrays.fill(this.cells, (byte) -1);
    }

    public final boolean isSet(int x, int y) {
        // True for both 0 and 1, so this tells whether a cell was written, not what bit it holds.
        return this.cells[(y * this.width) + x] >= 0;
    }

    // Wraps negative coordinates around the matrix before setting the given bit of a character.
    public final void setCharBits(int row, int col, int pos, int bit) {
        // For height 10, row -1 becomes 9, and col shifts by 4 - (14 % 8) = -2.
        if (row < 0) {
            int rows = this.height;
            row += rows;
            col += 4 - ((rows + 4) % 8);
        }
        if (col < 0) {
            int cols = this.width;
            col += cols;
            row += 4 - ((cols + 4) % 8);
        }
        // Bit 1 tests mask 128 and bit 8 tests mask 1, so bits go from most to least significant;
        // row becomes y and col becomes x.
        setCell(col, row, (this.text.charAt(pos) & (1 << (8 - bit))) != 0);
    }

    public final void setCell(int x, int y, boolean value) {
        this.cells[(y * this.width) + x] = (byte) (value ? 1 : 0);
    }

    /**
     * Writes bit 1 at (x-2, y-2) through bit 8 at (x, y), where x is passed as the row and y as
     * the column.
     */
    public final void placeCharacter(int x, int y, int pos) {
        int xMinus2 = x - 2;
        int yMinus2 = y - 2;
        setCharBits(xMinus2, yMinus2, pos, 1);
        int yMinus1 = y - 1;
        setCharBits(xMinus2, yMinus1, pos, 2);
        int xMinus1 = x - 1;
        setCharBits(xMinus1, yMinus2, pos, 3);
        setCharBits(xMinus1, yMinus1, pos, 4);
        setCharBits(xMinus1, y, pos, 5);
        setCharBits(x, yMinus2, pos, 6);
        setCharBits(x, yMinus1, pos, 7);
        setCharBits(x, y, pos, 8);
    }
}
