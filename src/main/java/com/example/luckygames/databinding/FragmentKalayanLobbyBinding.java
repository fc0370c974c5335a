/*
 * Gives typed, direct access to the views of the fragment_kalayan_lobby layout: the root plus
 * fourteen child fields. The two inflate methods build the layout and feed its root to bind. bind
 * finds each required child by ID in order; it either builds the binding with all of them or
 * throws on the first ID it cannot find. Instances come only from bind, so every field is non-null
 * and fixed once built.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentKalayanLobbyBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; the cast in bind requires the layout's top-level element
   * to be a CoordinatorLayout.
   */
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
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final AppCompatImageView lobbyImage;

  @NonNull
  public final CardView personalDetailsCard0;

  @NonNull
  public final CardView personalDetailsCard0x;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView timer;

  @NonNull
  public final LinearLayout wbalanceLayout;

  /**
   * Only bind calls this, after checking every argument for null; it stores the views without
   * further checks.
   */
  private FragmentKalayanLobbyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addPersonFab, @NonNull AppBarLayout appbarlobby,
      @NonNull TextView balance, @NonNull TextView balanceTitle, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull AppCompatImageView lobbyImage, @NonNull CardView personalDetailsCard0,
      @NonNull CardView personalDetailsCard0x, @NonNull TextView textView2, @NonNull TextView timer,
      @NonNull LinearLayout wbalanceLayout) {
    this.rootView = rootView;
    this.addPersonFab = addPersonFab;
    this.appbarlobby = appbarlobby;
    this.balance = balance;
    this.balanceTitle = balanceTitle;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.lobbyImage = lobbyImage;
    this.personalDetailsCard0 = personalDetailsCard0;
    this.personalDetailsCard0x = personalDetailsCard0x;
    this.textView2 = textView2;
    this.timer = timer;
    this.wbalanceLayout = wbalanceLayout;
  }

  /**
   * Hands back the root passed to bind, keeping its CoordinatorLayout type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no layout parameters are created for the root and nothing is
   * attached.
   */
  @NonNull
  public static FragmentKalayanLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKalayanLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent rather than
    // the inflated root; the parent is still given so that layout parameters match it.
    View root = inflater.inflate(R.layout.fragment_kalayan_lobby, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKalayanLobbyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step first writes the ID it is about to search for into id, so that a break leaves the
    // failing ID behind for the error message; a later view is never looked up once an earlier one
    // is missing.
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

      id = R.id.imageView3;
      // Declared as ImageView, so any ImageView subclass under this ID passes, while the
      // lobby_image lookup below requires an AppCompatImageView.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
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

      id = R.id.personalDetailsCard0x;
      CardView personalDetailsCard0x = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsCard0x == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.wbalanceLayout;
      LinearLayout wbalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (wbalanceLayout == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups found a view; a root that is not a CoordinatorLayout
      // fails this cast with a ClassCastException.
      return new FragmentKalayanLobbyBinding((CoordinatorLayout) rootView, addPersonFab,
          appbarlobby, balance, balanceTitle, imageView3, imageView4, imageView5, imageView6,
          lobbyImage, personalDetailsCard0, personalDetailsCard0x, textView2, timer, wbalanceLayout);
    }
    // Converts the saved numeric ID to its package:id/entry name; for example, a missing textView2
    // is reported with a message ending in id/textView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
