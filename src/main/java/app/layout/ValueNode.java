package app.layout;

public class ValueNode extends LayoutNode{

   public int firstIndex;
   public int secondIndex;
   public int thirdIndex;
   public float firstScale;
   public float secondScale;
   public float thirdScale;

   /**
    * Arguments alternate index and scale: (firstIndex, firstScale), (secondIndex, secondScale), (thirdIndex, thirdScale).
    */
   public ValueNode(int firstIndex, float firstScale, int secondIndex, float secondScale, int thirdIndex,
                    float thirdScale) {
     this.firstIndex = firstIndex;
     this.secondIndex = secondIndex;
     this.thirdIndex = thirdIndex;
     this.firstScale = firstScale;
     this.secondScale = secondScale;
     this.thirdScale = thirdScale;

   }

   @Override
   public LayoutBox layout(LayoutContext context) {
      float width = secondScale * ValueResolver.resolve(secondIndex, context);
      float height = firstScale * ValueResolver.resolve(firstIndex, context);
      float depth = thirdScale * ValueResolver.resolve(thirdIndex, context);
      // The second pair's value goes first. For example, scale 2 with resolved 3 in the second
      // pair gives width = 6.
      return new TripleNode(width, height, depth);
   }

}
