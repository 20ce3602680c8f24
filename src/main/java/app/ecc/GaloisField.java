/*
 * Builds power and logarithm tables for a binary finite field from a reduction polynomial, and
 * uses them to multiply field elements. A few fixed fields are shared as constants, and each field
 * owns a zero polynomial.
 */
package app.ecc;

public final class GaloisField {
    public static final GaloisField FIELD_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_16 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_256_ONE_BASE = new GaloisField(301, 256, 1);
    public static final GaloisField FIELD_256_ZERO_BASE = new GaloisField(285, 256, 0);
    public static final GaloisField FIELD_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_64 = new GaloisField(67, 64, 1);
    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int primitive;
    public final int generatorBase;
    /**
     * Shared zero polynomial, which GaloisPoly.multiplyByMonomial returns when the coefficient is
     * zero.
     */
    public final GaloisPoly zero;

    public GaloisField(int primitive, int size, int base) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = base;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Fill the power table by repeated doubling, reducing by the primitive polynomial.
        int index = 1;
        for (int i = 0; i < size; ++i) {
            this.expTable[i] = index;
            index <<= 1;
            if (index >= size) {
                // Masking with size - 1 requires size to be a power of two. Example for FIELD_16:
                // 8 doubles to 16, and (16 ^ 19) & 15 gives 3, so expTable[4] is 3.
                index = (index ^ primitive) & (size - 1);
            }
        }
        // Stops before size - 1 because the powers wrap back to 1 there; logTable[0] keeps its
        // default 0.
        for (int i = 0; i < size - 1; ++i) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new GaloisPoly(this, new int[]{0});
    }

    public int multiply(final int a, final int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Adds logarithms modulo size - 1. In FIELD_16, multiply(2, 3) sums logs 1 and 4 and
        // returns expTable[5], which is 6.
        return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
    }
}
