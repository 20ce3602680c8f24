package com.google.zxing.datamatrix.encoder;

/**
 * Opens the package-private parts of ZXing's Data Matrix encoder that the encoders in codec.aztec
 * build on.
 */
public final class EncoderInternals {

    private EncoderInternals() {
    }

    /** The encodation mode that suits the text from startPos on, seen from currentMode. */
    public static int lookAheadTest(CharSequence msg, int startPos, int currentMode) {
        return HighLevelEncoder.lookAheadTest(msg, startPos, currentMode);
    }

    /** Throws for a character that the current encodation cannot hold. */
    public static void illegalCharacter(char c) {
        HighLevelEncoder.illegalCharacter(c);
    }

    /** A symbol whose Reed-Solomon blocks differ from its data and error sizes. */
    public static class BlockSymbolInfo extends SymbolInfo {
        public BlockSymbolInfo(boolean rectangular, int dataCapacity, int errorCodewords, int matrixWidth,
                               int matrixHeight, int dataRegions, int rsBlockData, int rsBlockError) {
            super(rectangular, dataCapacity, errorCodewords, matrixWidth, matrixHeight, dataRegions, rsBlockData, rsBlockError);
        }
    }
}
