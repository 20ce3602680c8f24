package barcode;

import com.google.zxing.WriterException;

import java.util.Map;

public interface BarcodeEncoder {
    /**
     * Encodes contents in the given format at the requested width and height.
     */
    ac.b_2 encode(String contents, com.google.zxing.a_2 format, int width, int height, Map<com.google.zxing.b_2, ?> hints) throws WriterException;
}
