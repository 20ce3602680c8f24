/*
 * One step in the chain, whose mode decides its output. Mode 0 copies length bytes of the payload
 * from offset, each as 8 bits and preceded by length headers; any other mode appends offset as a
 * length-bit number. Both numbers are narrowed to short on construction, so values outside the
 * short range wrap.
 */
package norrivo;

public final class PatternStep extends CodecStep {
    public final int mode;
    public final short length;
    public final short offset;

    public PatternStep(CodecStep previous, int offset, int length, int mode) {
        super(previous);
        this.mode = mode;
        // Both branches store the same values; mode only matters in apply and toString.
        switch (mode) {
            case 1:
                this.offset = (short) offset;
                this.length = (short) length;
                return;
            default:
                this.offset = (short) offset;
                this.length = (short) length;
                return;
        }
    }

    @Override
    public final void apply(app.bits.BitArray bits, byte[] payload) {
        switch (this.mode) {
            case 0:
                // a length header goes before the first byte, and again before byte 31 for runs of up to 62 bytes
                for (int i = 0; i < this.length; i++) {
                    if (i == 0) {
                        bits.appendBits(31, 5);
                        // Runs longer than 62 bytes get a single header: 31 in 5 bits, then length
                        // - 31 in 16 bits.
                        if (this.length > 62) {
                            bits.appendBits(this.length - 31, 16);
                        } else if (i == 0) {
                            // Example: 40 bytes give 31 and 31 before byte 0, then 31 and 9 before
                            // byte 31; a run of 31 bytes or fewer gets only the first pair,
                            // holding its exact length.
                            bits.appendBits(Math.min(this.length, 31), 5);
                        } else {
                            bits.appendBits(this.length - 31, 5);
                        }
                    } else if (i == 31) {
                        if (this.length <= 62) {
                            bits.appendBits(31, 5);
                            if (this.length > 62) {
                                bits.appendBits(this.length - 31, 16);
                            } else if (i == 0) {
                                bits.appendBits(Math.min(this.length, 31), 5);
                            } else {
                                bits.appendBits(this.length - 31, 5);
                            }
                        }
                    }
                    // Each byte is read at offset + i, so payload must hold at least offset +
                    // length bytes.
                    bits.appendBits(payload[this.offset + i], 8);
                }
                return;
            default:
                bits.appendBits(this.offset, this.length);
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                // Example: offset 4 and length 3 print as <4::6>, the index of the last byte.
                return "<" + this.offset + "::" + (this.offset + this.length - 1) + ">";
            default:
                int mask = (1 << this.length) - 1;
                // Setting bit length and dropping the first digit pads the value with leading
                // zeros to exactly length digits: offset 3 and length 5 give 100011, printed as
                // <00011>.
                return "<" + Integer.toBinaryString((mask & this.offset) | (1 << this.length) | (1 << this.length)).substring(1) + ">";
        }
    }
}
