/*
 * Makes fragment_forum available as a final subclass of ForumBinding. bind runs ForumBinding.bind
 * on the tree, then passes the root and the five found views to the superclass constructor of a
 * new object, so messageList again aliases vRecycler. The base object built during bind is
 * discarded.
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

import com.ixsalio.android.guiaunamvg.R;

/**
 * fragment_forum as ForumFragment holds it; app.forum's listeners read it as ForumBinding.
 */
public final class FragmentForumBinding extends ForumBinding {

  public FragmentForumBinding(@NonNull ConstraintLayout root, @NonNull ImageView bttBack,
      @NonNull ImageView bttSend, @NonNull AppCompatEditText messageInput,
      @NonNull ImageView vAvatar, @NonNull RecyclerView vRecycler) {
    super(root, bttBack, bttSend, messageInput, vAvatar, vRecycler);
  }

  @NonNull
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the same fragment_forum layout as ForumBinding; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumBinding bind(@NonNull View rootView) {
    // A missing view throws from ForumBinding.bind with the name of the first absent id.
    ForumBinding source = ForumBinding.bind(rootView);
    return new FragmentForumBinding(source.root, source.bttBack, source.bttSend,
        source.messageInput, source.vAvatar, source.vRecycler);
  }
}
