/*
 * Holds typed references to the views of the fragment_withdrwalhistory layout, whose root must be
 * a CoordinatorLayout. Both inflate overloads end in bind, which looks up eight views by ID in a
 * fixed order and throws at the first one that is missing. When every lookup succeeds, bind passes
 * the views to the private constructor, so each field of a returned instance is set and non-null.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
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

public final class FragmentWithdrwalhistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlobby;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final AppCompatImageView lobbyImage;

  /**
   * The table is bound as a single view. bind resolves no rows or cells inside it.
   */
  @NonNull
  public final TableLayout mainTable;

  @NonNull
  public final CardView personalDetailsCard0;

  @NonNull
  public final CardView personalDetailsCard01;

  @NonNull
  public final LinearLayout wbalanceLayout;

  /**
   * Only stores references. The single caller is the return statement in bind, and its argument
   * order must match this parameter list.
   */
  private FragmentWithdrwalhistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlobby, @NonNull TextView balance,
      @NonNull TextView balanceTitle, @NonNull AppCompatImageView lobbyImage,
      @NonNull TableLayout mainTable, @NonNull CardView personalDetailsCard0,
      @NonNull CardView personalDetailsCard01, @NonNull LinearLayout wbalanceLayout) {
    this.rootView = rootView;
    this.appbarlobby = appbarlobby;
    this.balance = balance;
    this.balanceTitle = balanceTitle;
    this.lobbyImage = lobbyImage;
    this.mainTable = mainTable;
    this.personalDetailsCard0 = personalDetailsCard0;
    this.personalDetailsCard01 = personalDetailsCard01;
    this.wbalanceLayout = wbalanceLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrwalhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrwalhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind
    // expects. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_withdrwalhistory, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrwalhistoryBinding bind(@NonNull View rootView) {
    // Keeps the last attempted ID after the block exits, so the error path can report which view
    // was missing.
    int id;
    // Breaking out on the first null lookup skips the remaining checks. With mainTable and
    // wbalanceLayout both missing, only mainTable is reported.
    missingId: {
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

      id = R.id.lobby_image;
      AppCompatImageView lobbyImage = ViewBindings.findChildViewById(rootView, id);
      if (lobbyImage == null) {
        break missingId;
      }

      id = R.id.mainTable;
      TableLayout mainTable = ViewBindings.findChildViewById(rootView, id);
      if (mainTable == null) {
        break missingId;
      }

      id = R.id.personalDetailsCard0;
      CardView personalDetailsCard0 = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsCard0 == null) {
        break missingId;
      }

      id = R.id.personalDetailsCard01;
      CardView personalDetailsCard01 = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsCard01 == null) {
        break missingId;
      }

      id = R.id.wbalanceLayout;
      LinearLayout wbalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (wbalanceLayout == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeeded. The cast fails with ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new FragmentWithdrwalhistoryBinding((CoordinatorLayout) rootView, appbarlobby, balance,
          balanceTitle, lobbyImage, mainTable, personalDetailsCard0, personalDetailsCard01,
          wbalanceLayout);
    }
    // Resolves the failed numeric ID into its resource name for the message that follows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
