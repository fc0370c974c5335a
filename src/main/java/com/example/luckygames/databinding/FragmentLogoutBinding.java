/*
 * Binds the fragment_logout layout, a CoordinatorLayout root with two required children, a button
 * and a card. inflate builds the layout and hands it to bind. bind finds both children by ID and
 * builds the binding, or throws naming the first ID it could not find.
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

public final class FragmentLogoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnexit;

  @NonNull
  public final CardView personalDetailsCard0y;

  private FragmentLogoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnexit, @NonNull CardView personalDetailsCard0y) {
    this.rootView = rootView;
    this.btnexit = btnexit;
    this.personalDetailsCard0y = personalDetailsCard0y;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root for bind; if
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btnexit is searched first, so a layout lacking both views reports only btnexit.
    missingId: {
      id = R.id.btnexit;
      AppCompatButton btnexit = ViewBindings.findChildViewById(rootView, id);
      if (btnexit == null) {
        break missingId;
      }

      id = R.id.personalDetailsCard0y;
      CardView personalDetailsCard0y = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsCard0y == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentLogoutBinding((CoordinatorLayout) rootView, btnexit, personalDetailsCard0y);
    }
    // Builds the message from the full resource name of the missing ID, such as one ending in
    // id/btnexit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
