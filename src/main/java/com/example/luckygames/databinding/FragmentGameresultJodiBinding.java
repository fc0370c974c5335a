/*
 * Holds direct references to the views of the fragment_gameresult_jodi layout, so callers reach
 * them without repeated lookups. A caller either uses inflate, which inflates the layout and
 * passes its root to bind, or calls bind on a view it already has. bind finds each required child
 * by id and only then calls the private constructor, so every field of a returned object is
 * non-null, and none changes afterwards.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

public final class FragmentGameresultJodiBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the view it is given to CoordinatorLayout, so a root of another
   * type fails with ClassCastException, but only after all eight lookups have succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addPersonFab;

  @NonNull
  public final AppBarLayout appbarlobby;

  @NonNull
  public final Button btnjodi;

  @NonNull
  public final Button btnsingle;

  @NonNull
  public final LinearLayout buttonLay;

  @NonNull
  public final AppCompatImageView lobbyImage;

  @NonNull
  public final TableLayout mainTable;

  @NonNull
  public final CardView personalDetailsCard01;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument without
   * checking it and relies on bind having already rejected nulls.
   */
  private FragmentGameresultJodiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addPersonFab, @NonNull AppBarLayout appbarlobby,
      @NonNull Button btnjodi, @NonNull Button btnsingle, @NonNull LinearLayout buttonLay,
      @NonNull AppCompatImageView lobbyImage, @NonNull TableLayout mainTable,
      @NonNull CardView personalDetailsCard01) {
    this.rootView = rootView;
    this.addPersonFab = addPersonFab;
    this.appbarlobby = appbarlobby;
    this.btnjodi = btnjodi;
    this.btnsingle = btnsingle;
    this.buttonLay = buttonLay;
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
  public static FragmentGameresultJodiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The root therefore gets no layout params
    // from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameresultJodiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false, even when a parent is given, makes the call return the layout's own
    // root, with the parent only supplying layout params. Attaching by hand below keeps it that
    // way, so bind always receives that root. Passing attachToParent as true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_gameresult_jodi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameresultJodiBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out, and its resource name is reported.
    int id;
    // id is set before each search, so after a break it still names the view that failed. For
    // example, if btnjodi is absent, the lookups stop there and the message carries the full
    // resource name of R.id.btnjodi.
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

      id = R.id.btnjodi;
      Button btnjodi = ViewBindings.findChildViewById(rootView, id);
      if (btnjodi == null) {
        break missingId;
      }

      id = R.id.btnsingle;
      Button btnsingle = ViewBindings.findChildViewById(rootView, id);
      if (btnsingle == null) {
        break missingId;
      }

      id = R.id.button_lay;
      LinearLayout buttonLay = ViewBindings.findChildViewById(rootView, id);
      if (buttonLay == null) {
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

      // Reached only when all eight lookups found a view.
      return new FragmentGameresultJodiBinding((CoordinatorLayout) rootView, addPersonFab,
          appbarlobby, btnjodi, btnsingle, buttonLay, lobbyImage, mainTable, personalDetailsCard01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception naming the resource, never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
