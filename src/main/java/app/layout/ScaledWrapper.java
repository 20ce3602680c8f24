package app.layout;

/**
 * Lays out the inner node and wraps the result at the font anchor. The advance is scale times
 * resolved value 0, and scale defaults to 0.65.
 */
public class ScaledWrapper extends LayoutNode{

    public final LayoutNode inner;
    public float scale = 0.65f;
    public Integer marginStart = null;
    public Integer marginEnd = null;

   public ScaledWrapper(LayoutNode n) {
        // A null input gives an empty group, and category keeps its default.
        if (n == null) {
            inner = new NodeGroup();
        }
        else {
            inner = n;
            category = inner.category;
        }

   }

   @Override
   public LayoutBox layout(LayoutContext current) {
        LayoutBox layoutBox = inner.layout(current);
        FontBase font = current.font;
        float anchor = ((FontTable)font).getAnchor(current.style);
        float advance = scale * ValueResolver.resolve(0, current);

       // Margins are copied only when marginStart is set; marginEnd may still be null then.
       if (marginStart == null) {
           return new ScaledBox(layoutBox, anchor, advance);
       }
       else {
           ScaledBox scaledBox = new ScaledBox(layoutBox, anchor, advance);
           scaledBox.marginEnd = marginEnd;
           scaledBox.marginStart = marginStart;
           return scaledBox;
       }

   }
}
