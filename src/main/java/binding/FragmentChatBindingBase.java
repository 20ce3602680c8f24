/*
 * Holds typed references to fragment_chat's send button, message field, avatar and message list.
 * inflate creates the layout detached and hands its root to bind. bind finds the four children by
 * id and throws NullPointerException naming the first one missing. The constructor stores the
 * message field twice, as inputField and as textInput.
 */
package binding;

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
 * Binding of fragment_chat, as NavClickListener reads ChatFragment's binding to send a message
 * (the message field is also textInput). ChatFragment holds it as FragmentChatBinding.
 */
public class FragmentChatBindingBase {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView bttSend;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final ImageView vAvatar;

  @NonNull
  public final RecyclerView vRecycler;

  @NonNull
  public final AppCompatEditText textInput;

  public FragmentChatBindingBase(@NonNull ConstraintLayout root, @NonNull ImageView bttSend,
      @NonNull AppCompatEditText inputField, @NonNull ImageView vAvatar,
      @NonNull RecyclerView vRecycler) {
    this.root = root;
    this.bttSend = bttSend;
    this.inputField = inputField;
    this.vAvatar = vAvatar;
    this.vRecycler = vRecycler;
    // textInput is the same AppCompatEditText object as inputField, not a copy, so either name
    // reads and edits one field.
    this.textInput = inputField;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentChatBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the layout root; attaching by hand then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBindingBase bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, the exception names the view that was not
    // found, checked in the order bttSend, inputField, vAvatar, vRecycler.
    missingId: {
      id = R.id.bttSend;
      ImageView bttSend = ViewBindings.findChildViewById(rootView, id);
      if (bttSend == null) {
        break missingId;
      }

      id = R.id.inputField;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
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

      // The root must be a ConstraintLayout for this cast; any other root type throws
      // ClassCastException.
      return new FragmentChatBindingBase((ConstraintLayout) rootView, bttSend, inputField, vAvatar,
          vRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
