package codec.aztec;

import codec.aztec.f_2;

public final class SquareLayerSpec extends f_2 {
    public SquareLayerSpec() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public int a(int layer) {
        // Any layer up to 8, including zero or negative, gives 156.
        if (layer <= 8) {
            return 156;
        }
        return 155;
    }

    @Override
    public int c() {
        return 10;
    }
}
