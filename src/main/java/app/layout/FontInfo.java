package app.layout;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * One font: its typeface, its ligatures and the metrics of its characters, in ems. A character is
 * measured with MathContext.paint the first time it is asked for.
 */
public class FontInfo {

    // text size the characters are measured at
    public static final float MEASURE_SIZE = 100.0f;

    public final int fontId;
    public final Typeface typeface;

    // width, height, depth and italic correction of each character measured so far
    public float[][] metrics = new float[Character.MAX_VALUE + 1][];

    // the index in metrics of each character; null, as these fonts index by the character itself
    public HashMap<Character, Character> unicode = null;

    // the glyph that replaces a pair of characters; the math fonts have none
    public final HashMap<CharPair, Character> ligatures = new HashMap<>();

    public final HashMap<CharPair, Float> kerns = new HashMap<>();

    public FontInfo(int fontId, Typeface typeface) {
        this.fontId = fontId;
        this.typeface = typeface;
    }

    public synchronized float[] getMetrics(char c) {
        float[] m = metrics[c];
        if (m == null) {
            Paint p = measurePaint();
            String s = String.valueOf(c);
            Rect bounds = new Rect();
            p.getTextBounds(s, 0, 1, bounds);
            float advance = p.measureText(s);
            m = new float[] {
                    advance / MEASURE_SIZE,
                    -bounds.top / MEASURE_SIZE,
                    bounds.bottom / MEASURE_SIZE,
                    Math.max(0.0f, bounds.right - advance) / MEASURE_SIZE };
            metrics[c] = m;
        }
        return m;
    }

    /**
     * The kerning between a and b, in ems: how much the pair's advance differs from the sum of
     * the two characters' advances.
     */
    public synchronized float getKern(char a, char b) {
        CharPair pair = new CharPair(a, b);
        Float k = kerns.get(pair);
        if (k == null) {
            Paint p = measurePaint();
            float together = p.measureText(new String(new char[] {a, b}));
            k = (together - p.measureText(String.valueOf(a)) - p.measureText(String.valueOf(b))) / MEASURE_SIZE;
            kerns.put(pair, k);
        }
        return k;
    }

    /**
     * The codes of the top, middle, repeated and bottom pieces that a tall version of c is built
     * from, -1 for a missing one, or null. The system fonts used here have no such pieces.
     */
    public int[] getExtension(char c) {
        return null;
    }

    public Paint measurePaint() {
        Paint p = MathContext.paint != null ? new Paint(MathContext.paint) : new Paint();
        p.setTypeface(typeface);
        p.setTextSize(MEASURE_SIZE);
        return p;
    }

    /**
     * Two characters that follow each other, the key of ligatures and kerns.
     */
    public final class CharPair {

        public final char first;
        public final char second;

        public CharPair(char first, char second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof CharPair)) return false;
            CharPair other = (CharPair) o;
            return first == other.first && second == other.second;
        }

        @Override
        public int hashCode() {
            return first * 31 + second;
        }
    }
}
