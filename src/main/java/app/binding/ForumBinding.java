/*
 * Holds typed references to the item_forum_featured views. It looks up the same ids as
 * ForumMessageBinding, except that ttTimeInVideo takes the place of ttTime. bind on a view lacking
 * ttTimeInVideo throws even if every other id matches. inflate hands the inflated top view to
 * bind, which checks every child before the constructor runs.
 */
package app.binding;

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
 * Binding of item_forum_featured, the message a forum answers (its first row).
 */
public final class ForumBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView ttMessage;

  @NonNull
  public final TextView ttName;

  @NonNull
  public final TextView ttTimeInVideo;

  @NonNull
  public final View vLineContinuation;

  /**
   * Assigns the six views as given, with no lookup or check.
   */
  public ForumBinding(@NonNull LinearLayout root, @NonNull ImageView imgUser,
      @NonNull TextView ttMessage, @NonNull TextView ttName, @NonNull TextView ttTimeInVideo,
      @NonNull View vLineContinuation) {
    this.root = root;
    this.imgUser = imgUser;
    this.ttMessage = ttMessage;
    this.ttName = ttName;
    this.ttTimeInVideo = ttTimeInVideo;
    this.vLineContinuation = vLineContinuation;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false and adding afterwards keeps bind's argument the inflated
   * LinearLayout, never the parent.
   */
  @NonNull
  public static ForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forum_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumBinding bind(@NonNull View rootView) {
    int id;
    // The search stops at the first missing child, and id keeps its value for the message; a
    // layout missing ttTimeInVideo throws naming id/ttTimeInVideo.
    missingId: {
      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ttMessage;
      TextView ttMessage = ViewBindings.findChildViewById(rootView, id);
      if (ttMessage == null) {
        break missingId;
      }

      id = R.id.ttName;
      TextView ttName = ViewBindings.findChildViewById(rootView, id);
      if (ttName == null) {
        break missingId;
      }

      id = R.id.ttTimeInVideo;
      TextView ttTimeInVideo = ViewBindings.findChildViewById(rootView, id);
      if (ttTimeInVideo == null) {
        break missingId;
      }

      id = R.id.vLineContinuation;
      View vLineContinuation = ViewBindings.findChildViewById(rootView, id);
      if (vLineContinuation == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other type fails this cast.
      return new ForumBinding((LinearLayout) rootView, imgUser, ttMessage, ttName, ttTimeInVideo,
          vLineContinuation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
