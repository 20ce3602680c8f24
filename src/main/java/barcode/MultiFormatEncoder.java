package barcode;

import com.google.zxing.WriterException;

import dc.d_2;
import dc.f_2;
import dc.h_2;
import dc.j_2;
import dc.k_2;
import dc.l_2;

import f1.z_2;

import java.util.Map;

import v7.e_2;

/**
 * Builds a fresh format-specific encoder on every call and delegates the whole request to it.
 */
public final class MultiFormatEncoder implements BarcodeEncoder {

    @Override
    public ac.b_2 encode(String str, com.google.zxing.a_2 format, int width, int height, Map<com.google.zxing.b_2, ?> hints) throws WriterException {
        BarcodeEncoder encoder;
        // The encoder is chosen by the position of the format in its enum.
        switch (format.ordinal()) {
            case 0:
                encoder = new z_2(10);
                break;
            case 1:
                encoder = new dc.b_2();
                break;
            case 2:
                encoder = new f_2();
                break;
            case 3:
                encoder = new h_2();
                break;
            case 4:
                encoder = new d_2();
                break;
            case 5:
                encoder = new v4.b_2(6);
                break;
            case 6:
                // k_2 serves ordinals 6 and 15, told apart only by its constructor argument.
                encoder = new k_2(0);
                break;
            case 7:
                encoder = new j_2();
                break;
            case 8:
                encoder = new l_2();
                break;
            case 10:
                encoder = new gb.b_2(14);
                break;
            case 11:
                encoder = new e_2(9);
                break;
            case 14:
                encoder = new kh.e_2(22);
                break;
            case 15:
                encoder = new k_2(1);
                break;
            // Ordinals 9, 12, 13 and anything past 15 have no case and fail here before any
            // encoding.
            default:
                throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(format)));
        }
        return encoder.encode(str, format, width, height, hints);
    }
}
