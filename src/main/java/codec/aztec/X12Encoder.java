package codec.aztec;

import com.google.common.collect.n_2;

import f1.z_2;

public final class X12Encoder extends z_2 {
    @Override
    public int f() {
        return 3;
    }

    public X12Encoder() {
        super(11);
    }

    @Override
    public void c(HighLevelEncoder highLevelEncoder) {
        StringBuilder buffer = new StringBuilder();
        while (highLevelEncoder.hasMoreChars()) {
            char current = highLevelEncoder.getCurrentChar();
            highLevelEncoder.position++;
            e(current, buffer);
            int count = buffer.length();
            if (count % 3 == 0) {
                z_2.p(highLevelEncoder, buffer);
                int newMode = n_2.k(highLevelEncoder.latin1Text, highLevelEncoder.position, 3);
                if (newMode != 3) {
                    highLevelEncoder.state = 0;
                    break;
                }
            }
        }
        i(highLevelEncoder, buffer);
    }

    @Override
    public int e(char c, StringBuilder sb) {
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
            n_2.f(c);
            throw null;
        }
        return 1;
    }

    @Override
    public void i(HighLevelEncoder highLevelEncoder, StringBuilder sb) {
        highLevelEncoder.ensureCapacityForCurrent();
        int available = highLevelEncoder.symbolInfo.b - highLevelEncoder.getCodewordCount();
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
