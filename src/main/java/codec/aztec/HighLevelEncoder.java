/*
 * Holds the state of one encoding pass: the message as ISO-8859-1 characters, a read position, the
 * codewords written so far and the chosen symbol size. Encoders such as X12Encoder advance
 * position, append to codewords and call updateSymbolInfo to pick a symbol large enough for the
 * output.
 */
package codec.aztec;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

public final class HighLevelEncoder {
    public int state;
    public SymbolShapeHint shape;
    public Dimension maxSize;
    public Dimension minSize;
    public int position;
    public final StringBuilder codewords;
    public int padding;
    public final String latin1Text;
    public SymbolInfo symbolInfo;

    public HighLevelEncoder(String text) {
        byte[] fullText = text.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder builder = new StringBuilder(fullText.length);
        int fullLength = fullText.length;
        for (int i = 0; i < fullLength; i++) {
            // Masking with 255 turns the signed byte back into the range 0 to 255, so byte -23
            // becomes char 233.
            char ch = (char) (fullText[i] & 255);
            // A '?' where the input had another character marks a character the charset could not
            // map.
            if (ch == '?' && text.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            builder.append(ch);
        }
        this.latin1Text = builder.toString();
        this.shape = SymbolShapeHint.FORCE_NONE;
        this.codewords = new StringBuilder(text.length());
        // Starts at -1, and X12Encoder's handleEOD raises any negative state to 0.
        this.state = -1;
    }

    public int getCodewordCount() {
        return this.codewords.length();
    }

    public char getCurrentChar() {
        return this.latin1Text.charAt(this.position);
    }

    public int getRemainingChars() {
        // The last padding characters are excluded, so with 10 characters, padding 2 and position
        // 3, five remain.
        return (this.latin1Text.length() - this.padding) - this.position;
    }

    public boolean hasMoreChars() {
        return this.position < this.latin1Text.length() - this.padding;
    }

    public void ensureCapacityForCurrent() {
        updateSymbolInfo(getCodewordCount());
    }

    public void updateSymbolInfo(int codewordCount) {
        SymbolInfo current = this.symbolInfo;
        // Recomputed only when none is chosen yet or the count exceeds its capacity. A fitting one is
        // kept.
        if (current == null || codewordCount > current.getDataCapacity()) {
            // Passing true makes lookup throw instead of returning null when no symbol within
            // minSize and maxSize holds that many codewords.
            this.symbolInfo = SymbolInfo.lookup(codewordCount, this.shape, this.minSize, this.maxSize, true);
        }
    }
}
