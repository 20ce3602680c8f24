/*
 * Holds the five child views of item_forum_message together with its LinearLayout top view.
 * inflate inflates the layout and hands it to bind, which looks up each child by id before
 * building the binding. If one child is missing, bind throws and nothing is built.
 */
package app.auth;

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
 * Binding of item_forum_message, a reply row of the forum.
 */
public final class ForumMessageBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView ttMessage;

  @NonNull
  public final TextView ttName;

  @NonNull
  public final TextView ttTime;

  @NonNull
  public final View vLineContinuation;

  /**
   * Only stores the arguments; bind is what checks that each one was found.
   */
  public ForumMessageBinding(@NonNull LinearLayout root, @NonNull ImageView imgUser,
      @NonNull TextView ttMessage, @NonNull TextView ttName, @NonNull TextView ttTime,
      @NonNull View vLineContinuation) {
    this.root = root;
    this.imgUser = imgUser;
    this.ttMessage = ttMessage;
    this.ttName = ttName;
    this.ttTime = ttTime;
    this.vLineContinuation = vLineContinuation;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ForumMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the row itself when attachToParent is true, so bind always
   * gets the LinearLayout rather than the parent.
   */
  @NonNull
  public static ForumMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forum_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumMessageBinding bind(@NonNull View rootView) {
    int id;
    // The first absent child in lookup order stops the search, and id still holds it. A row
    // without ttName reports ttName even if ttTime is missing too.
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

      id = R.id.ttTime;
      TextView ttTime = ViewBindings.findChildViewById(rootView, id);
      if (ttTime == null) {
        break missingId;
      }

      id = R.id.vLineContinuation;
      View vLineContinuation = ViewBindings.findChildViewById(rootView, id);
      if (vLineContinuation == null) {
        break missingId;
      }

      return new ForumMessageBinding((LinearLayout) rootView, imgUser, ttMessage, ttName, ttTime,
          vLineContinuation);
    }
    // Yields a message ending in id/ followed by the missing child's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
