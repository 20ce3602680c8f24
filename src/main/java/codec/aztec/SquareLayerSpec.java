/*
 * Fixed symbol layout with ten interleaved blocks, where block indexes up to 8 carry 156 data
 * codewords and higher ones carry 155.
 */
package codec.aztec;

import com.google.zxing.datamatrix.encoder.EncoderInternals;

public final class SquareLayerSpec extends EncoderInternals.BlockSymbolInfo {
    public SquareLayerSpec() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public int getDataLengthForInterleavedBlock(int layer) {
        if (layer <= 8) {
            return 156;
        }
        return 155;
    }

    @Override
    public int getInterleavedBlockCount() {
        return 10;
    }
}
