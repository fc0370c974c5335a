/*
 * Binds the fragment_withdrawal layout, whose root is a ConstraintLayout, and its single required
 * text view, using the same inflate-then-bind path as the other bindings.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.luckygames.R;

public final class FragmentWithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textKaka;

  private FragmentWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textKaka) {
    this.rootView = rootView;
    this.textKaka = textKaka;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind receives the layout root. parent is needed when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child there is no labeled block: the lookup is checked directly, and a missing
   * text_kaka throws a NullPointerException whose message ends in its resource name, such as
   * id/text_kaka.
   */
  @NonNull
  public static FragmentWithdrawalBinding bind(@NonNull View rootView) {
    int id = R.id.text_kaka;
    TextView textKaka = ViewBindings.findChildViewById(rootView, id);
    if (textKaka == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
      rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the root view is not a ConstraintLayout.
    return new FragmentWithdrawalBinding((ConstraintLayout) rootView, textKaka);
  }
}
