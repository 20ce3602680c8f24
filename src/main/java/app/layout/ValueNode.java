package app.layout;

public class ValueNode extends LayoutNode{

   public int firstIndex;
   public int secondIndex;
   public int thirdIndex;
   public float firstScale;
   public float secondScale;
   public float thirdScale;

   /**
    * Arguments alternate index and scale: (one, two), (three, four), (five, six).
    */
   public ValueNode(int one, float two, int three, float four, int five,
                    float six) {
     firstIndex = one;
     secondIndex = three;
     thirdIndex = five;
     firstScale = two;
     secondScale = four;
     thirdScale = six;

   }

   @Override
   public LayoutBox layout(LayoutContext context) {
      float r0 = secondScale * ValueResolver.resolve(secondIndex, context);
      float r1 = firstScale * ValueResolver.resolve(firstIndex, context);
      float r2 = thirdScale * ValueResolver.resolve(thirdIndex, context);
      // The second pair's value goes first. For example, scale 2 with resolved 3 in the second
      // pair gives r0 = 6.
      return new TripleNode(r0, r1, r2);
   }

}
