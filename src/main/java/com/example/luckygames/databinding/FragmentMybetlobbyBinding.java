/*
 * Binds the views of the fragment_mybetlobby layout, a CoordinatorLayout root with twelve required
 * children, to typed fields. inflate always inflates unattached and optionally adds the root to
 * the parent, then calls bind. bind looks up each id in order and either builds the holder or
 * throws, naming the first id not found.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMybetlobbyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field keeps the id's exact spelling, capital first letter included, while ids with
   * underscores such as add_person_fab become camel-case fields.
   */
  @NonNull
  public final LinearLayout LoginLayout;

  @NonNull
  public final FloatingActionButton addPersonFab;

  @NonNull
  public final AppBarLayout appbarlobby;

  /**
   * groupradio and each of radiaId1 to radiaId4 are bound separately, so bind fails if any of
   * these five is missing.
   */
  @NonNull
  public final RadioGroup groupradio;

  @NonNull
  public final AppCompatImageView lobbyImage;

  @NonNull
  public final TableLayout mainTable;

  @NonNull
  public final CardView personalDetailsCard0;

  @NonNull
  public final CardView personalDetailsCard01;

  @NonNull
  public final RadioButton radiaId1;

  @NonNull
  public final RadioButton radiaId2;

  @NonNull
  public final RadioButton radiaId3;

  @NonNull
  public final RadioButton radiaId4;

  /**
   * Private; only bind calls it, after confirming that every view is non-null.
   */
  private FragmentMybetlobbyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout LoginLayout, @NonNull FloatingActionButton addPersonFab,
      @NonNull AppBarLayout appbarlobby, @NonNull RadioGroup groupradio,
      @NonNull AppCompatImageView lobbyImage, @NonNull TableLayout mainTable,
      @NonNull CardView personalDetailsCard0, @NonNull CardView personalDetailsCard01,
      @NonNull RadioButton radiaId1, @NonNull RadioButton radiaId2, @NonNull RadioButton radiaId3,
      @NonNull RadioButton radiaId4) {
    this.rootView = rootView;
    this.LoginLayout = LoginLayout;
    this.addPersonFab = addPersonFab;
    this.appbarlobby = appbarlobby;
    this.groupradio = groupradio;
    this.lobbyImage = lobbyImage;
    this.mainTable = mainTable;
    this.personalDetailsCard0 = personalDetailsCard0;
    this.personalDetailsCard01 = personalDetailsCard01;
    this.radiaId1 = radiaId1;
    this.radiaId2 = radiaId2;
    this.radiaId3 = radiaId3;
    this.radiaId4 = radiaId4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that bind cast to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMybetlobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMybetlobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_mybetlobby, parent, false);
    if (attachToParent) {
      // Manual attachment happens only when requested, and parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches below rootView; the first null ends
   * the search.
   */
  @NonNull
  public static FragmentMybetlobbyBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error below.
    int id;
    // Returning inside the block is the only success path; falling out of it means a view was not
    // found.
    missingId: {
      id = R.id.LoginLayout;
      LinearLayout LoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (LoginLayout == null) {
        break missingId;
      }

      // The id is assigned before each lookup so that, on failure, id names exactly the view that
      // was absent, for example R.id.add_person_fab.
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

      id = R.id.groupradio;
      RadioGroup groupradio = ViewBindings.findChildViewById(rootView, id);
      if (groupradio == null) {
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

      // Ids radia_id1 to radia_id4 map to fields radiaId1 to radiaId4.
      id = R.id.radia_id1;
      RadioButton radiaId1 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId1 == null) {
        break missingId;
      }

      id = R.id.radia_id2;
      RadioButton radiaId2 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId2 == null) {
        break missingId;
      }

      id = R.id.radia_id3;
      RadioButton radiaId3 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId3 == null) {
        break missingId;
      }

      id = R.id.radia_id4;
      RadioButton radiaId4 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; otherwise a
      // ClassCastException is raised here.
      return new FragmentMybetlobbyBinding((CoordinatorLayout) rootView, LoginLayout, addPersonFab,
          appbarlobby, groupradio, lobbyImage, mainTable, personalDetailsCard0,
          personalDetailsCard01, radiaId1, radiaId2, radiaId3, radiaId4);
    }
    // Converts the failing int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
