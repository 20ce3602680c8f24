package app.layout;

public class Metrics {

    public final float width;
    public final float height;
    public final float depth;
    public final float italicCorrection;
    public final float sizeFactor;

   /**
    * The first four values are multiplied by scale, and factor is kept as given. For example
    * emWidth = 2 and scale = 1.5 give width = 3.
    */
   public Metrics(float emWidth, float emHeight, float emDepth, float emItalic, float scale, float factor) {
        width = emWidth * scale;
        height = emHeight * scale;
        depth = emDepth * scale;
        italicCorrection = emItalic * scale;
        sizeFactor = factor;
   }

}
