/*
 * Holds typed references to the onboarding cover layout fragment_cover: two buttons, a title, a
 * subtitle and a logo. inflate creates the layout detached and passes its root to bind. bind finds
 * each child by id and throws NullPointerException naming the first one missing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of fragment_cover (the onboarding cover), as CoverFragment builds it.
 */
public final class FragmentCoverBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton authButton;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final AppCompatImageView logo;

  public FragmentCoverBinding(@NonNull LinearLayout root, @NonNull MaterialButton authButton,
      @NonNull MaterialButton startButton, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title, @NonNull AppCompatImageView logo) {
    this.root = root;
    this.authButton = authButton;
    this.startButton = startButton;
    this.subtitle = subtitle;
    this.title = title;
    this.logo = logo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root bind expects; asking to
    // attach with a null parent fails.
    View root = inflater.inflate(R.layout.fragment_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoverBinding bind(@NonNull View rootView) {
    int id;
    // Field names differ from the layout ids: authButton is R.id.bttAuth, startButton is bttStart,
    // subtitle is tvSubtitle, title is tvTitle and logo is vLogo. The exception names the id, so a
    // missing authButton is reported as bttAuth.
    missingId: {
      id = R.id.bttAuth;
      MaterialButton authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.bttStart;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vLogo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Casting assumes the cover layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentCoverBinding((LinearLayout) rootView, authButton, startButton, subtitle, title,
          logo);
    }
    // getResourceName gives the package:id/entry form, e.g. the full name of tvTitle when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
