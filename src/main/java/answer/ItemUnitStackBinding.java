/*
 * Holds direct references to the views of the item_unit_stack layout. inflate creates the layout
 * and hands its top view to bind. bind finds each required child by id in a fixed order, then
 * passes them with the top view to the constructor. Every field is final and set only there, so a
 * binding keeps pointing at the same views for its whole life. If the layout lacks any of the
 * fourteen child ids, bind throws instead of returning a partial binding.
 */
package answer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of item_unit_stack, a row of up to three units on the learn screen.
 */
public final class ItemUnitStackBinding {

  /**
   * The layout's top view, which bind receives and casts. bind's child searches do not look at it,
   * so it has no id lookup of its own.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView ttFirstTitle;

  @NonNull
  public final TextView ttSecondTitle;

  @NonNull
  public final TextView ttThirdTitle;

  /**
   * vFirst, vSecond and vThird are LinearLayouts. findChildViewById returns a generic type, so in
   * bind a view of another type under that id fails with ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout vFirst;

  @NonNull
  public final View vFirstMedalBackground;

  @NonNull
  public final ImageView vFirstMedalForeground;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  @NonNull
  public final LinearLayout vSecond;

  @NonNull
  public final View vSecondMedalBackground;

  @NonNull
  public final ImageView vSecondMedalForeground;

  @NonNull
  public final LinearLayout vThird;

  @NonNull
  public final View vThirdMedalBackground;

  @NonNull
  public final ImageView vThirdMedalForeground;

  public ItemUnitStackBinding(@NonNull LinearLayout root, @NonNull TextView ttFirstTitle,
      @NonNull TextView ttSecondTitle, @NonNull TextView ttThirdTitle, @NonNull LinearLayout vFirst,
      @NonNull View vFirstMedalBackground, @NonNull ImageView vFirstMedalForeground,
      @NonNull View vLeft, @NonNull View vRight, @NonNull LinearLayout vSecond,
      @NonNull View vSecondMedalBackground, @NonNull ImageView vSecondMedalForeground,
      @NonNull LinearLayout vThird, @NonNull View vThirdMedalBackground,
      @NonNull ImageView vThirdMedalForeground) {
    this.root = root;
    this.ttFirstTitle = ttFirstTitle;
    this.ttSecondTitle = ttSecondTitle;
    this.ttThirdTitle = ttThirdTitle;
    this.vFirst = vFirst;
    this.vFirstMedalBackground = vFirstMedalBackground;
    this.vFirstMedalForeground = vFirstMedalForeground;
    this.vLeft = vLeft;
    this.vRight = vRight;
    this.vSecond = vSecond;
    this.vSecondMedalBackground = vSecondMedalBackground;
    this.vSecondMedalForeground = vSecondMedalForeground;
    this.vThird = vThird;
    this.vThirdMedalBackground = vThirdMedalBackground;
    this.vThirdMedalForeground = vThirdMedalForeground;
  }

  /**
   * Returns the same LinearLayout held in root, the view a caller adds to a hierarchy.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the top view gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemUnitStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the view itself when asked. An attaching
   * inflate would return the parent, but this way bind always receives the layout's own top view.
   * Passing parent still lets the inflater build layout params that suit it.
   */
  @NonNull
  public static ItemUnitStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unit_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitStackBinding bind(@NonNull View rootView) {
    // Declared outside the block and set before each lookup, so after a break it still holds the
    // id that was not found.
    int id;
    // Lookups stop at the first missing child. For example, if ttSecondTitle and vLeft are both
    // absent, only ttSecondTitle is reported.
    missingId: {
      id = R.id.ttFirstTitle;
      TextView ttFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttFirstTitle == null) {
        break missingId;
      }

      id = R.id.ttSecondTitle;
      TextView ttSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttSecondTitle == null) {
        break missingId;
      }

      id = R.id.ttThirdTitle;
      TextView ttThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttThirdTitle == null) {
        break missingId;
      }

      id = R.id.vFirst;
      LinearLayout vFirst = ViewBindings.findChildViewById(rootView, id);
      if (vFirst == null) {
        break missingId;
      }

      id = R.id.vFirstMedalBackground;
      View vFirstMedalBackground = ViewBindings.findChildViewById(rootView, id);
      if (vFirstMedalBackground == null) {
        break missingId;
      }

      id = R.id.vFirstMedalForeground;
      ImageView vFirstMedalForeground = ViewBindings.findChildViewById(rootView, id);
      if (vFirstMedalForeground == null) {
        break missingId;
      }

      id = R.id.vLeft;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.vRight;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.vSecond;
      LinearLayout vSecond = ViewBindings.findChildViewById(rootView, id);
      if (vSecond == null) {
        break missingId;
      }

      id = R.id.vSecondMedalBackground;
      View vSecondMedalBackground = ViewBindings.findChildViewById(rootView, id);
      if (vSecondMedalBackground == null) {
        break missingId;
      }

      id = R.id.vSecondMedalForeground;
      ImageView vSecondMedalForeground = ViewBindings.findChildViewById(rootView, id);
      if (vSecondMedalForeground == null) {
        break missingId;
      }

      id = R.id.vThird;
      LinearLayout vThird = ViewBindings.findChildViewById(rootView, id);
      if (vThird == null) {
        break missingId;
      }

      id = R.id.vThirdMedalBackground;
      View vThirdMedalBackground = ViewBindings.findChildViewById(rootView, id);
      if (vThirdMedalBackground == null) {
        break missingId;
      }

      id = R.id.vThirdMedalForeground;
      ImageView vThirdMedalForeground = ViewBindings.findChildViewById(rootView, id);
      if (vThirdMedalForeground == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemUnitStackBinding((LinearLayout) rootView, ttFirstTitle, ttSecondTitle,
          ttThirdTitle, vFirst, vFirstMedalBackground, vFirstMedalForeground, vLeft, vRight,
          vSecond, vSecondMedalBackground, vSecondMedalForeground, vThird, vThirdMedalBackground,
          vThirdMedalForeground);
    }
    // getResourceName gives the full package:type/entry form, so a missing vFirst yields a message
    // ending in id/vFirst.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
