/*
 * Holds typed references to the views of the fragment_forum layout so callers do not look them up
 * by id again. inflate builds the view tree and passes it to bind, and bind can also be called
 * alone on an existing tree. bind resolves the five required children in a fixed order and only
 * then constructs the object, so a returned binding has every field set and stays tied to one view
 * tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of fragment_forum, the replies to one chat message, as app.forum's listeners read it
 * (the list is also messageList). ForumFragment holds it as FragmentForumBinding.
 */
public class ForumBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView bttBack;

  @NonNull
  public final ImageView bttSend;

  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final ImageView vAvatar;

  @NonNull
  public final RecyclerView vRecycler;

  /**
   * Same RecyclerView object as vRecycler, assigned from the same constructor argument; changing
   * the adapter or layout manager through one field changes what the other sees.
   */
  @NonNull
  public final RecyclerView messageList;

  public ForumBinding(@NonNull ConstraintLayout root, @NonNull ImageView bttBack,
      @NonNull ImageView bttSend, @NonNull AppCompatEditText messageInput,
      @NonNull ImageView vAvatar, @NonNull RecyclerView vRecycler) {
    this.root = root;
    this.bttBack = bttBack;
    this.bttSend = bttSend;
    this.messageInput = messageInput;
    this.vAvatar = vAvatar;
    this.vRecycler = vRecycler;
    this.messageList = vRecycler;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root, and
    // attaching is done separately below; when attachToParent is true the parent must be non-null,
    // otherwise addView throws.
    View root = inflater.inflate(R.layout.fragment_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id still names the first view
    // that was not found, and the exception reports that one.
    missingId: {
      id = R.id.bttBack;
      ImageView bttBack = ViewBindings.findChildViewById(rootView, id);
      if (bttBack == null) {
        break missingId;
      }

      id = R.id.bttSend;
      ImageView bttSend = ViewBindings.findChildViewById(rootView, id);
      if (bttSend == null) {
        break missingId;
      }

      id = R.id.messageInput;
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      ImageView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.vRecycler;
      RecyclerView vRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vRecycler == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is some other type fails here
      // with ClassCastException.
      return new ForumBinding((ConstraintLayout) rootView, bttBack, bttSend, messageInput, vAvatar,
          vRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
