package app.layout;

public class Metrics {

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float extra;

   /**
    * The first four values are multiplied by e, and f is kept as given. For example a = 2 and e =
    * 1.5 give left = 3.
    */
   public Metrics(float a, float b, float c, float d, float e, float f) {
        left = a * e;
        top = b * e;
        right = c * e;
        bottom = d * e;
        extra = f;
   }

}
