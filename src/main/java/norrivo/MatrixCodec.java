/*
 * Builds pieces of a two-dimensional barcode from bits. placeFinder marks nested square rings and
 * corner cells in a BitMatrix. repackWords splits a bit stream into words and adds Reed-Solomon
 * check words over the Aztec Galois field for that width. stuffBits rewrites a stream into words
 * whose upper bits are never all zeros or all ones. The methods share no state; each builds its
 * result from its arguments.
 */
package norrivo;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import app.bits.BitArray;

public final class MatrixCodec {
    public static final int[] WORD_SIZES = new int[]{4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12};

    public static void placeFinder(BitMatrix matrix, int center, int size) {
        // Only even radii are drawn, so size 5 gives rings of radius 0, 2 and 4 around (center,
        // center); radius 0 is the center cell alone.
        for (int ring = 0; ring < size; ring += 2) {
            int low = center - ring;
            for (int j = low; j <= (center + ring); j++) {
                matrix.set(j, low);
                matrix.set(j, center + ring);
                matrix.set(low, j);
                matrix.set(center + ring, j);
            }
        }
        // The six cells below sit just outside distance size: three at the low corner, two at the
        // high-x, low-y corner and one at the high corner.
        int corner = center - size;
        matrix.set(corner, corner);
        matrix.set(corner + 1, corner);
        matrix.set(corner, corner + 1);
        matrix.set(center + size, corner);
        matrix.set(center + size, corner + 1);
        matrix.set(center + size, (center + size) - 1);
    }

    public static BitArray repackWords(BitArray bits, int totalBits, int wordSize) {

        GenericGF field;
        // Integer division drops trailing bits that do not fill a word, so 13 bits at width 6 give
        // two data words.
        int dataWords = bits.size / wordSize;
        switch (wordSize) {
            case 4:
                field = GenericGF.AZTEC_PARAM;
                break;
            case 6:
                field = GenericGF.AZTEC_DATA_6;
                break;
            case 8:
                field = GenericGF.AZTEC_DATA_8;
                break;
            case 10:
                field = GenericGF.AZTEC_DATA_10;
                break;
            case 12:
                field = GenericGF.AZTEC_DATA_12;
                break;
            // Any width other than 4, 6, 8, 10 or 12 is rejected before anything is encoded.
            default:
                throw new IllegalArgumentException("Unsupported word size " + wordSize);
        }
        ReedSolomonEncoder encoder = new ReedSolomonEncoder(field);
        int totalWords = totalBits / wordSize;
        // The first dataWords slots take the data. encoder.encode gets the count of slots left after
        // them. If bits.size / wordSize exceeds totalWords, the loop overruns the array.
        int[] words = new int[totalWords];
        int wordCount = bits.size / wordSize;
        for (int i = 0; i < wordCount; i++) {
            int word = 0;
            for (int j = 0; j < wordSize; j++) {
                // Bits are read most significant first: the first bit of each group lands in bit
                // wordSize - 1.
                word |= bits.getBit((i * wordSize) + j) ? 1 << ((wordSize - j) - 1) : 0;
            }
            words[i] = word;
        }
        encoder.encode(words, totalWords - dataWords);
        // Example: totalBits 26 at width 6 gives four words, two of them check words when there
        // are two data words. Two zero bits go in front, so the result is exactly 26 bits long.
        int startPad = totalBits % wordSize;
        BitArray result = new BitArray();
        result.appendBits(0, startPad);
        int index = 0;
        while (index < totalWords) {
            result.appendBits(words[index], wordSize);
            index++;
        }
        return result;
    }

    public static BitArray stuffBits(BitArray bits, int wordSize) {
        BitArray result = new BitArray();
        int size = bits.size;
        // Keeps every bit of a word except the lowest, e.g. 14 (1110) at width 4.
        int mask = (1 << wordSize) - 2;
        int position = 0;
        while (position < size) {
            int word = 0;
            for (int j = 0; j < wordSize; j++) {
                int bitIndex = position + j;
                // Positions past the end read as 1, so the last word is padded with ones.
                word |= (bitIndex >= size || bits.getBit(bitIndex)) ? 1 << ((wordSize - 1) - j) : 0;
            }
            int masked = word & mask;
            boolean allOnes = masked == mask;
            // a stuffed word takes one input bit less, so that bit is read again
            if (allOnes) {
                // Example at width 4: input 1111 gives 1110, while 0000 or 0001 gives 0001; each
                // of these consumes only three input bits.
                result.appendBits(masked, wordSize);
                position--;
            } else if (masked == 0) {
                result.appendBits(word | 1, wordSize);
                position--;
            } else {
                result.appendBits(word, wordSize);
            }
            position += wordSize;
        }
        return result;
    }
}
