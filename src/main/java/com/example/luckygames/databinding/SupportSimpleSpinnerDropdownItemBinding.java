/*
 * Wraps the support_simple_spinner_dropdown_item layout, whose root is itself a TextView. Because
 * there are no child views to look up, the root is the binding's only view reference, reached
 * through getRoot.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.luckygames.R;

public final class SupportSimpleSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SupportSimpleSpinnerDropdownItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportSimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportSimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the TextView root itself.
    View root = inflater.inflate(R.layout.support_simple_spinner_dropdown_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportSimpleSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only validation bind performs. The message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a TextView.
    return new SupportSimpleSpinnerDropdownItemBinding((TextView) rootView);
  }
}
