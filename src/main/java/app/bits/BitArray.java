package app.bits;

import java.util.Arrays;

/**
 * Bits are packed 32 per int, low bit first: bit i sits in word i / 32 at position i & 31. size
 * counts the bits in use; words may hold more capacity than that.
 */
public final class BitArray implements Cloneable {

    //Bits separated in integer blocks
    public int[] words;

    //Size of the bit array (in bits)
    public int size;

    //Empty bit array
    public BitArray() {
        this.size = 0;
        // One word gives room for 32 bits before the first growth.
        this.words = new int[1];
    }

    //Append a bit to this array
    public void appendBit(boolean bit) {
        this.ensureCapacity(this.size + 1);
        if (bit) {
            // Only set bits are written, because the words that ensureCapacity adds start at zero.
            // For example, with size 37 the bit goes to word 1, position 5.
            this.words[this.size / 32] |= 1 << (this.size & 31);
        }
        ++this.size;
    }

    //Append an array of bits to this array
    public void appendBitArray(BitArray bits) {
        // otherSize is read before the loop, so appending an array to itself copies only its
        // original bits.
        int otherSize = bits.size;
        // Growing once for all the bits means the appendBit calls below never reallocate.
        this.ensureCapacity(this.size + otherSize);
        for (int i = 0; i < otherSize; ++i) {
            this.appendBit(bits.getBit(i));
        }
    }

    /*The numBits less significant bits of value
    * are appended to this array*/
    public void appendBits(int value, int numBits) {
        // Zero is accepted and appends nothing.
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        this.ensureCapacity(this.size + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; --numBitsLeft) {
            // The most significant of the numBits bits goes first. For example, value 6 with
            // numBits 3 appends 1, 1, 0.
            this.appendBit(((value >> (numBitsLeft - 1)) & 1) == 1);
        }
    }

    //Clone the bit array
    @Override
    public Object clone() {
        // The words array is copied, so later appends to either array do not change the other.
        return new BitArray(this.words.clone(), this.size);
    }

    //Ensures the capacity to store n bits
    public final void ensureCapacity(int n) {
        // words.length << 5 is the capacity in bits. Growth is to exactly (n + 31) / 32 words, so
        // n = 33 gives 2 words.
        if (n > this.words.length << 5) {
            int[] newBits = new int[(n + 31) / 32];
            System.arraycopy(this.words, 0, newBits, 0, this.words.length);
            this.words = newBits;
        }
    }

    //Gets nth bit of the array
    public boolean getBit(int n) {
        // n is not checked against size. An n past words.length * 32 throws
        // ArrayIndexOutOfBoundsException.
        return (this.words[n / 32] & 1 << (n & 31)) != 0;
    }

    //Returns true if this equals other
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BitArray)) {
            return false;
        } else {
            BitArray otherArray = (BitArray) other;
            return this.size == otherArray.size && Arrays.equals(this.words, otherArray.words);
        }
    }

    //Returns the size in bytes of the array, rounded up
    public int getSizeInBytes() {
        // For example, 9 bits give 2 bytes.
        return (this.size + 7) / 8;
    }

    @Override
    public int hashCode() {
        // Uses size and every word, the same fields that equals compares.
        return 31 * this.size + Arrays.hashCode(this.words);
    }

    //Returns a string representation of this array
    @Override
    public String toString() {
        int n = this.size;
        StringBuilder result = new StringBuilder((n / 8) + n + 1);
        for (int i = 0; i < this.size; ++i) {
            // A space comes before each group of 8, including the first. Ten bits print as a
            // space, 8 marks, a space, then 2 marks.
            if ((i & 7) == 0) {
                result.append(' ');
            }
            result.append(this.getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }

    //Creates a bit array over the given words and size
    public BitArray(int[] words, int size) {
        // The given array is used as is, not copied, so the caller and this array share it.
        this.words = words;
        this.size = size;
    }
}
