package norrivo;

import ab.a0_2;

public final class MatrixCodec {
    /**
     * Only 4, 6, 8, 10 and 12 appear here. Those are exactly the sizes repackWords accepts.
     */
    public static final int[] WORD_SIZES = new int[]{4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12};

    public static void placeFinder(ac.b_2 matrix, int center, int size) {
        // Rings sit at distances 0, 2, 4 and so on, below size. Size 5 gives rings of side 1, 5
        // and 9 around center.
        for (int ring = 0; ring < size; ring += 2) {
            int low = center - ring;
            for (int j = low; j <= (center + ring); j++) {
                matrix.b(j, low);
                matrix.b(j, center + ring);
                matrix.b(low, j);
                matrix.b(center + ring, j);
            }
        }
        // The six calls below reach cells at distance size from center, just beyond the outermost
        // ring.
        int corner = center - size;
        matrix.b(corner, corner);
        matrix.b(corner + 1, corner);
        matrix.b(corner, corner + 1);
        matrix.b(center + size, corner);
        matrix.b(center + size, corner + 1);
        matrix.b(center + size, (center + size) - 1);
    }

    public static ac.a_2 repackWords(ac.a_2 bits, int totalBits, int wordSize) {

        bc.a_2 field;
        int dataWords = bits.r / wordSize;
        switch (wordSize) {
            case 4:
                field = bc.a_2.j;
                break;
            case 6:
                field = bc.a_2.i;
                break;
            case 8:
                field = bc.a_2.l;
                break;
            case 10:
                field = bc.a_2.h;
                break;
            case 12:
                field = bc.a_2.g;
                break;
            default:
                // An unsupported size fails here, before any words are built.
                throw new IllegalArgumentException("Unsupported word size " + wordSize);
        }
        a0_2 encoder = new a0_2(field);
        int totalWords = totalBits / wordSize;
        // The first dataWords slots take the data. encoder.b gets the count of slots left after
        // them. If bits.r / wordSize exceeds totalWords, the loop overruns the array.
        int[] words = new int[totalWords];
        int wordCount = bits.r / wordSize;
        // Bits past the last whole word are dropped. Words are read most significant bit first.
        for (int i = 0; i < wordCount; i++) {
            int word = 0;
            for (int j = 0; j < wordSize; j++) {
                word |= bits.e((i * wordSize) + j) ? 1 << ((wordSize - j) - 1) : 0;
            }
            words[i] = word;
        }
        encoder.b(words, totalWords - dataWords);
        // Example: 100 total bits with 8-bit words gives 12 words behind 4 leading zero bits.
        int startPad = totalBits % wordSize;
        ac.a_2 result = new ac.a_2();
        result.c(0, startPad);
        int index = 0;
        while (index < totalWords) {
            result.c(words[index], wordSize);
            index++;
        }
        return result;
    }

    public static ac.a_2 stuffBits(ac.a_2 bits, int wordSize) {
        ac.a_2 result = new ac.a_2();
        int size = bits.r;
        // All ones except the lowest bit. With 6-bit words this is 62, binary 111110.
        int mask = (1 << wordSize) - 2;
        int position = 0;
        while (position < size) {
            int word = 0;
            for (int j = 0; j < wordSize; j++) {
                int bitIndex = position + j;
                // Positions past the end read as 1, so the last word is padded with ones.
                word |= (bitIndex >= size || bits.e(bitIndex)) ? 1 << ((wordSize - 1) - j) : 0;
            }
            int masked = word & mask;
            boolean allOnes = masked == mask;
            // a stuffed word takes one input bit less, so that bit is read again
            if (allOnes) {
                // Example with 4-bit words: input 1111 is written as 1110 and advances 3 bits.
                // Input 0000 is written as 0001. For sizes of 2 or more, no output word is all
                // zeros or all ones.
                result.c(masked, wordSize);
                position--;
            } else if (masked == 0) {
                result.c(word | 1, wordSize);
                position--;
            } else {
                result.c(word, wordSize);
            }
            position += wordSize;
        }
        return result;
    }
}
