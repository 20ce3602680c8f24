/*
 * Binds one row of the chat message list: a LinearLayout root with the sender's avatar and name,
 * the message text, its time and a reply count next to an icon. inflate is the entry for a new row
 * and bind reattaches to an existing row view; both end in the same six id lookups, which must all
 * succeed before the binding is constructed.
 */
package databinding;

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
 * Binding of item_chat_message; imageView is the replies icon shown beside ttResponseCount.
 */
public final class ItemChatMessageBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView ttMessage;

  @NonNull
  public final TextView ttName;

  @NonNull
  public final TextView ttResponseCount;

  @NonNull
  public final TextView ttTime;

  public ItemChatMessageBinding(@NonNull LinearLayout root, @NonNull ImageView imageView,
      @NonNull ImageView imgUser, @NonNull TextView ttMessage, @NonNull TextView ttName,
      @NonNull TextView ttResponseCount, @NonNull TextView ttTime) {
    this.root = root;
    this.imageView = imageView;
    this.imgUser = imgUser;
    this.ttMessage = ttMessage;
    this.ttName = ttName;
    this.ttResponseCount = ttResponseCount;
    this.ttTime = ttTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false, as RecyclerView rows need, gives the row the
    // parent's layout params; passing true here would require a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that when a lookup returns null and breaks out, the
    // message below names that view, e.g. ttName if imageView, imgUser and ttMessage were found
    // but ttName was not.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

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

      id = R.id.ttResponseCount;
      TextView ttResponseCount = ViewBindings.findChildViewById(rootView, id);
      if (ttResponseCount == null) {
        break missingId;
      }

      id = R.id.ttTime;
      TextView ttTime = ViewBindings.findChildViewById(rootView, id);
      if (ttTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemChatMessageBinding((LinearLayout) rootView, imageView, imgUser, ttMessage,
          ttName, ttResponseCount, ttTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
