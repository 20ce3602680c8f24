/*
 * Gives fragment_chat a binding type of this package by extending FragmentChatBindingBase. bind
 * delegates the view lookup to the base class's bind and then copies its five views, root,
 * bttSend, inputField, vAvatar and vRecycler, into a new instance whose constructor hands them
 * straight to super.
 */
package com.ixsalio.android.guiaunamvg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.FragmentChatBindingBase;
import com.ixsalio.android.guiaunamvg.R;

/**
 * fragment_chat as ChatFragment holds it; NavClickListener reads it as
 * binding.FragmentChatBindingBase.
 */
public final class FragmentChatBinding extends FragmentChatBindingBase {

  public FragmentChatBinding(@NonNull ConstraintLayout root, @NonNull ImageView bttSend,
      @NonNull AppCompatEditText inputField, @NonNull ImageView vAvatar,
      @NonNull RecyclerView vRecycler) {
    super(root, bttSend, inputField, vAvatar, vRecycler);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Whatever checks the lookup makes are those of FragmentChatBindingBase.bind; this method adds
    // none and only reads the fields of source.
    FragmentChatBindingBase source = FragmentChatBindingBase.bind(rootView);
    return new FragmentChatBinding(source.root, source.bttSend, source.inputField, source.vAvatar,
        source.vRecycler);
  }
}
