/*
 * Wraps the views of the fragment_single layout in one object, so callers reach each child through
 * a typed final field instead of repeated lookups. Control runs from either inflate overload into
 * bind. bind finds twenty-one child IDs under the root in a fixed order and passes them, with the
 * root, to the private constructor. If any ID is absent, construction ends with a
 * NullPointerException naming that ID, so a returned binding has every field set. The instance
 * only holds references and does no lookups after bind returns.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.luckygames.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Final and created only through bind, so each instance reflects one view tree that has already
 * passed every null check.
 */
public final class FragmentSingleBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot. bind casts it to CoordinatorLayout, so a root
   * of another class fails with ClassCastException, but only after all child lookups succeed.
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
  public final AppCompatButton btaddbetnow;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final LinearLayout layout01;

  @NonNull
  public final LinearLayout layout02;

  @NonNull
  public final LinearLayout layout03;

  @NonNull
  public final AppCompatImageView lobbyImage;

  @NonNull
  public final TableLayout mainTable;

  @NonNull
  public final AppCompatButton payaddbetnow;

  @NonNull
  public final CardView personalDetailsCard0;

  @NonNull
  public final CardView personalDetailsCard0x;

  @NonNull
  public final CardView personalDetailsCard0y;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextInputLayout txtInputBet;

  @NonNull
  public final TextInputLayout txtInputInr;

  @NonNull
  public final TextInputEditText txtInr;

  @NonNull
  public final TextInputEditText txtbet;

  @NonNull
  public final LinearLayout wbalanceLayout;

  /**
   * Private, so every instance comes through bind's checks. It stores each argument as given, in
   * the same order as the field declarations.
   */
  private FragmentSingleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addPersonFab, @NonNull AppBarLayout appbarlobby,
      @NonNull TextView balance, @NonNull TextView balanceTitle,
      @NonNull AppCompatButton btaddbetnow, @NonNull TextView gameTitle,
      @NonNull LinearLayout layout01, @NonNull LinearLayout layout02,
      @NonNull LinearLayout layout03, @NonNull AppCompatImageView lobbyImage,
      @NonNull TableLayout mainTable, @NonNull AppCompatButton payaddbetnow,
      @NonNull CardView personalDetailsCard0, @NonNull CardView personalDetailsCard0x,
      @NonNull CardView personalDetailsCard0y, @NonNull TextView timer,
      @NonNull TextInputLayout txtInputBet, @NonNull TextInputLayout txtInputInr,
      @NonNull TextInputEditText txtInr, @NonNull TextInputEditText txtbet,
      @NonNull LinearLayout wbalanceLayout) {
    this.rootView = rootView;
    this.addPersonFab = addPersonFab;
    this.appbarlobby = appbarlobby;
    this.balance = balance;
    this.balanceTitle = balanceTitle;
    this.btaddbetnow = btaddbetnow;
    this.gameTitle = gameTitle;
    this.layout01 = layout01;
    this.layout02 = layout02;
    this.layout03 = layout03;
    this.lobbyImage = lobbyImage;
    this.mainTable = mainTable;
    this.payaddbetnow = payaddbetnow;
    this.personalDetailsCard0 = personalDetailsCard0;
    this.personalDetailsCard0x = personalDetailsCard0x;
    this.personalDetailsCard0y = personalDetailsCard0y;
    this.timer = timer;
    this.txtInputBet = txtInputBet;
    this.txtInputInr = txtInputInr;
    this.txtInr = txtInr;
    this.txtbet = txtbet;
    this.wbalanceLayout = wbalanceLayout;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use coordinator
   * methods without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater only uses parent to build layout
   * params. It then attaches by hand, so bind still receives the layout's own root rather than the
   * parent that inflate returns when it attaches. A true attachToParent therefore needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the layout's IDs, not only one made by inflate. Children are
   * checked in field order, and only the first absent one is reported.
   */
  @NonNull
  public static FragmentSingleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's ID.
    int id;
    // For example, if every view through personalDetailsCard0y is found but timer is not, id is
    // still R.id.timer when the break fires, and the later txtInputBet lookup never runs.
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

      id = R.id.btaddbetnow;
      AppCompatButton btaddbetnow = ViewBindings.findChildViewById(rootView, id);
      if (btaddbetnow == null) {
        break missingId;
      }

      id = R.id.gameTitle;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.layout01;
      LinearLayout layout01 = ViewBindings.findChildViewById(rootView, id);
      if (layout01 == null) {
        break missingId;
      }

      id = R.id.layout02;
      LinearLayout layout02 = ViewBindings.findChildViewById(rootView, id);
      if (layout02 == null) {
        break missingId;
      }

      id = R.id.layout03;
      LinearLayout layout03 = ViewBindings.findChildViewById(rootView, id);
      if (layout03 == null) {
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

      id = R.id.payaddbetnow;
      AppCompatButton payaddbetnow = ViewBindings.findChildViewById(rootView, id);
      if (payaddbetnow == null) {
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

      id = R.id.personalDetailsCard0y;
      CardView personalDetailsCard0y = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsCard0y == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.txtInputBet;
      TextInputLayout txtInputBet = ViewBindings.findChildViewById(rootView, id);
      if (txtInputBet == null) {
        break missingId;
      }

      id = R.id.txtInputInr;
      TextInputLayout txtInputInr = ViewBindings.findChildViewById(rootView, id);
      if (txtInputInr == null) {
        break missingId;
      }

      id = R.id.txtInr;
      TextInputEditText txtInr = ViewBindings.findChildViewById(rootView, id);
      if (txtInr == null) {
        break missingId;
      }

      id = R.id.txtbet;
      TextInputEditText txtbet = ViewBindings.findChildViewById(rootView, id);
      if (txtbet == null) {
        break missingId;
      }

      id = R.id.wbalanceLayout;
      LinearLayout wbalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (wbalanceLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views.
      return new FragmentSingleBinding((CoordinatorLayout) rootView, addPersonFab, appbarlobby,
          balance, balanceTitle, btaddbetnow, gameTitle, layout01, layout02, layout03, lobbyImage,
          mainTable, payaddbetnow, personalDetailsCard0, personalDetailsCard0x,
          personalDetailsCard0y, timer, txtInputBet, txtInputInr, txtInr, txtbet, wbalanceLayout);
    }
    // getResourceName turns the integer ID into a package:type/entry string, so a missing timer
    // gives a message ending in id/timer. If the ID is unknown to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
