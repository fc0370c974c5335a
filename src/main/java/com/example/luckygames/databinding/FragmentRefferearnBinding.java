/*
 * Binds the fragment_refferearn layout: four child views under a CoordinatorLayout root, resolved
 * by id in bind, which both inflate overloads call after inflating. A missing id stops binding
 * with a NullPointerException naming that id, so an instance always holds four non-null view
 * references.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.luckygames.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentRefferearnBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlobby;

  @NonNull
  public final AppCompatImageView lobbyImage;

  @NonNull
  public final TableLayout mainTable;

  @NonNull
  public final CardView personalDetailsCard01;

  /**
   * Private; bind is its only caller and passes the four views in declaration order after checking
   * each one for null.
   */
  private FragmentRefferearnBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlobby, @NonNull AppCompatImageView lobbyImage,
      @NonNull TableLayout mainTable, @NonNull CardView personalDetailsCard01) {
    this.rootView = rootView;
    this.appbarlobby = appbarlobby;
    this.lobbyImage = lobbyImage;
    this.mainTable = mainTable;
    this.personalDetailsCard01 = personalDetailsCard01;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefferearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefferearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's own root, which bind needs to
    // cast. The parent only shapes layout parameters, unless attachToParent triggers addView.
    View root = inflater.inflate(R.layout.fragment_refferearn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefferearnBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // With four lookups, a failure at mainTable, for example, leaves id as R.id.mainTable and
    // breaks straight to the throw, skipping personalDetailsCard01's check.
    missingId: {
      id = R.id.appbarlobby;
      AppBarLayout appbarlobby = ViewBindings.findChildViewById(rootView, id);
      if (appbarlobby == null) {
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

      id = R.id.personalDetailsCard01;
      CardView personalDetailsCard01 = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsCard01 == null) {
        break missingId;
      }

      return new FragmentRefferearnBinding((CoordinatorLayout) rootView, appbarlobby, lobbyImage,
          mainTable, personalDetailsCard01);
    }
    // Resolves the failing numeric id to its resource name, so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
