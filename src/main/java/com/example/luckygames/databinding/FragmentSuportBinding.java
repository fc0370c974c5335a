/*
 * Binds the fragment_suport layout's CoordinatorLayout root and its three required children, two
 * buttons and a card, to final fields. Either inflate overload calls bind, which checks the IDs in
 * declaration order. bind throws a NullPointerException naming the first absent ID, so a returned
 * instance never holds a null view.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.luckygames.R;

public final class FragmentSuportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btncall;

  @NonNull
  public final AppCompatButton btnwap;

  @NonNull
  public final CardView personalDetailsCard0y;

  private FragmentSuportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btncall, @NonNull AppCompatButton btnwap,
      @NonNull CardView personalDetailsCard0y) {
    this.rootView = rootView;
    this.btncall = btncall;
    this.btnwap = btnwap;
    this.personalDetailsCard0y = personalDetailsCard0y;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches afterwards, so bind gets the layout's own root.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentSuportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_suport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's ID.
    int id;
    // Example: with btncall present and btnwap absent, id is R.id.btnwap at the break, and
    // personalDetailsCard0y is never looked up.
    missingId: {
      id = R.id.btncall;
      AppCompatButton btncall = ViewBindings.findChildViewById(rootView, id);
      if (btncall == null) {
        break missingId;
      }

      id = R.id.btnwap;
      AppCompatButton btnwap = ViewBindings.findChildViewById(rootView, id);
      if (btnwap == null) {
        break missingId;
      }

      id = R.id.personalDetailsCard0y;
      CardView personalDetailsCard0y = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsCard0y == null) {
        break missingId;
      }

      // Runs only after all three children were found. The root must be a CoordinatorLayout or
      // this cast throws ClassCastException.
      return new FragmentSuportBinding((CoordinatorLayout) rootView, btncall, btnwap,
          personalDetailsCard0y);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
