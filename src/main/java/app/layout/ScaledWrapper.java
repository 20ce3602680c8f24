package app.layout;

/**
 * Lays out the inner node and frames the result with the font's rule thickness. The space is
 * scale times one em, and scale defaults to 0.65.
 */
public class ScaledWrapper extends LayoutNode{

    public final LayoutNode inner;
    public float scale = 0.65f;
    public Integer marginStart = null;
    public Integer marginEnd = null;

   public ScaledWrapper(LayoutNode node) {
        // A null input gives an empty group, and category keeps its default.
        if (node == null) {
            inner = new NodeGroup();
        }
        else {
            inner = node;
            category = inner.category;
        }

   }

   @Override
   public LayoutBox layout(LayoutContext current) {
        LayoutBox layoutBox = inner.layout(current);
        FontBase font = current.font;
        float thickness = font.getRuleThickness(current.style);
        float space = scale * ValueResolver.resolve(ValueResolver.UNIT_EM, current);

       // Margins are copied only when marginStart is set; marginEnd may still be null then.
       if (marginStart == null) {
           return new ScaledBox(layoutBox, thickness, space);
       }
       else {
           ScaledBox scaledBox = new ScaledBox(layoutBox, thickness, space);
           scaledBox.marginEnd = marginEnd;
           scaledBox.marginStart = marginStart;
           return scaledBox;
       }

   }
}
