package codec.aztec;

/**
 * An encodation that packs its values three at a time into two codewords.
 */
public abstract class TripletEncoder {

    public abstract int getEncodingMode();

    public abstract void encode(HighLevelEncoder context);

    public abstract int encodeChar(char c, StringBuilder sb);

    public abstract void handleEOD(HighLevelEncoder context, StringBuilder buffer);

    /**
     * Writes the first three values of the buffer as 1600 * c1 + 40 * c2 + c3 + 1 in two codewords
     * and drops them from the buffer.
     */
    public static void writeNextTriplet(HighLevelEncoder context, StringBuilder buffer) {
        int value = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
        context.codewords.append((char) (value / 256)).append((char) (value % 256));
        buffer.delete(0, 3);
    }
}
