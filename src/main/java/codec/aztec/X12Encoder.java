package codec.aztec;

import com.google.zxing.datamatrix.encoder.EncoderInternals;

public final class X12Encoder extends TripletEncoder {
    @Override
    public int getEncodingMode() {
        return 3;
    }

    @Override
    public void encode(HighLevelEncoder highLevelEncoder) {
        StringBuilder buffer = new StringBuilder();
        while (highLevelEncoder.hasMoreChars()) {
            char current = highLevelEncoder.getCurrentChar();
            highLevelEncoder.position++;
            encodeChar(current, buffer);
            int count = buffer.length();
            if (count % 3 == 0) {
                writeNextTriplet(highLevelEncoder, buffer);
                int newMode = EncoderInternals.lookAheadTest(highLevelEncoder.latin1Text, highLevelEncoder.position, 3);
                if (newMode != 3) {
                    highLevelEncoder.state = 0;
                    break;
                }
            }
        }
        handleEOD(highLevelEncoder, buffer);
    }

    @Override
    public int encodeChar(char c, StringBuilder sb) {
        if (c == '\r') {
            sb.append('\u0000');
        } else if (c == ' ') {
            sb.append('\u0003');
        } else if (c == '*') {
            sb.append('\u0001');
        } else if (c == '>') {
            sb.append('\u0002');
        } else if (c >= '0' && c <= '9') {
            sb.append((char) ((c - '0') + 4));
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) ((c - 'A') + 14));
        } else {
            EncoderInternals.illegalCharacter(c);
            throw null;
        }
        return 1;
    }

    @Override
    public void handleEOD(HighLevelEncoder highLevelEncoder, StringBuilder sb) {
        highLevelEncoder.ensureCapacityForCurrent();
        int available = highLevelEncoder.symbolInfo.getDataCapacity() - highLevelEncoder.getCodewordCount();
        int pending = sb.length();
        highLevelEncoder.position -= pending;
        if (highLevelEncoder.getRemainingChars() > 1 || available > 1 || highLevelEncoder.getRemainingChars() != available) {
            highLevelEncoder.codewords.append((char) 254);
        }
        if (highLevelEncoder.state < 0) {
            highLevelEncoder.state = 0;
        }
    }
}
