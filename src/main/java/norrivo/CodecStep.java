/*
 * A chain of steps, each linked to the step before it, that append bits to a BitArray.
 */
package norrivo;

public abstract class CodecStep {
    public static final CodecStep IDENTITY = new PatternStep(null, 0, 0, 1);
    public final CodecStep parent;

    public CodecStep(CodecStep parent) {
        this.parent = parent;
    }

    /**
     * Appends value as a bitCount-wide field after this step; IDENTITY has no parent and zero
     * width.
     */
    public final CodecStep chain(int value, int bitCount) {
        return new PatternStep(this, value, bitCount, 1);
    }

    public abstract void apply(app.bits.BitArray bits, byte[] payload);
}
