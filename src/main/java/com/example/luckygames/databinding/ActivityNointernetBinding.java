/*
 * Wraps an already inflated activity_nointernet view, whose root must be a LinearLayout, and
 * exposes it through getRoot. Both inflate overloads end in bind, which keeps the root without
 * searching for any child view.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.luckygames.R;

/**
 * activity_nointernet only shows text, so no child ids are looked up.
 */
public final class ActivityNointernetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityNointernetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNointernetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNointernetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is left to the next step, so a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_nointernet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNointernetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException.
    return new ActivityNointernetBinding((LinearLayout) rootView);
  }
}
