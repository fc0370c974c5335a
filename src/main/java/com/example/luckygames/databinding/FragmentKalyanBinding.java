/*
 * Holds typed references to the root of the fragment_kalyan layout and to its eight required child
 * views. inflate builds the view tree and passes the root to bind. bind resolves each child by ID
 * in turn and either builds the binding or throws, naming the first missing ID. Because the
 * constructor is private, every instance has passed those checks and all its fields are non-null.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.luckygames.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentKalyanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addPersonFab;

  @NonNull
  public final AppBarLayout appbarlobby;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final LinearLayout entryList;

  @NonNull
  public final AppCompatImageView lobbyImage;

  @NonNull
  public final CardView personalDetailsCard0;

  @NonNull
  public final LinearLayout wbalanceLayout;

  /**
   * Stores the views bind has already checked; there is no other way to create an instance.
   */
  private FragmentKalyanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addPersonFab, @NonNull AppBarLayout appbarlobby,
      @NonNull TextView balance, @NonNull TextView balanceTitle, @NonNull LinearLayout entryList,
      @NonNull AppCompatImageView lobbyImage, @NonNull CardView personalDetailsCard0,
      @NonNull LinearLayout wbalanceLayout) {
    this.rootView = rootView;
    this.addPersonFab = addPersonFab;
    this.appbarlobby = appbarlobby;
    this.balance = balance;
    this.balanceTitle = balanceTitle;
    this.entryList = entryList;
    this.lobbyImage = lobbyImage;
    this.personalDetailsCard0 = personalDetailsCard0;
    this.wbalanceLayout = wbalanceLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKalyanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKalyanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the inflated root, not the parent, is what bind receives;
    // the parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_kalyan, parent, false);
    // Requires a non-null parent whenever attachToParent is true; addView throws a
    // NullPointerException otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKalyanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the ID under search, so breaking out of this block on a null result leaves
    // exactly the failing ID for the error below.
    missingId: {
      id = R.id.add_person_fab;
      FloatingActionButton addPersonFab = ViewBindings.findChildViewById(rootView, id);
      if (addPersonFab == null) {
        break missingId;
      }

      id = R.id.appbarlobby;
      AppBarLayout appbarlobby = ViewBindings.findChildViewById(rootView, id);
      if (appbarlobby == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceTitle;
      TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      // The lookup uses the resource name entry_list while the field is entryList; anyone
      // searching the layout for this view needs the underscore form.
      id = R.id.entry_list;
      LinearLayout entryList = ViewBindings.findChildViewById(rootView, id);
      if (entryList == null) {
        break missingId;
      }

      id = R.id.lobby_image;
      AppCompatImageView lobbyImage = ViewBindings.findChildViewById(rootView, id);
      if (lobbyImage == null) {
        break missingId;
      }

      id = R.id.personalDetailsCard0;
      CardView personalDetailsCard0 = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsCard0 == null) {
        break missingId;
      }

      id = R.id.wbalanceLayout;
      LinearLayout wbalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (wbalanceLayout == null) {
        break missingId;
      }

      // All eight children were found by now; the cast still throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new FragmentKalyanBinding((CoordinatorLayout) rootView, addPersonFab, appbarlobby,
          balance, balanceTitle, entryList, lobbyImage, personalDetailsCard0, wbalanceLayout);
    }
    // The numeric ID becomes its full package:id/entry name, so a missing entry_list view is
    // reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
