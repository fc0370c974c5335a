/*
 * Holds direct references to the views of the fragment_patti layout, so callers do not need
 * repeated findViewById calls. A caller gets an instance in one of two ways: by inflating the
 * layout through either inflate overload, or by passing an already-inflated root to bind. Both
 * paths end in bind, which resolves twenty-one child views by id in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find. The constructor is private and only
 * bind calls it, so every public field of an instance refers to a view that was present, and
 * getRoot returns the CoordinatorLayout above them.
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

public final class FragmentPattiBinding implements ViewBinding {
  /**
   * Root of the inflated layout. Its type comes from the cast in bind, so binding a view whose
   * root is not a CoordinatorLayout fails there with a ClassCastException, after all the child
   * lookups have succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor, so a binding always
   * points into the one hierarchy it was built from. Inflating again produces a new binding rather
   * than updating this one.
   */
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
   * Private, so bind is the only way to obtain an instance, and bind checks every argument for
   * null first. Neighbouring parameters share types (layout01, layout02 and layout03 are all
   * LinearLayout), so a swap in the positional call would still compile; the argument order in
   * bind must match this list exactly.
   */
  private FragmentPattiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addPersonFab, @NonNull AppBarLayout appbarlobby,
      @NonNull TextView balance, @NonNull TextView balanceTitle,
      @NonNull AppCompatButton btaddbetnow, @NonNull TextView gameTitle,
      @NonNull LinearLayout layout01, @NonNull LinearLayout layout02, @NonNull LinearLayout layout03,
      @NonNull AppCompatImageView lobbyImage, @NonNull TableLayout mainTable,
      @NonNull AppCompatButton payaddbetnow, @NonNull CardView personalDetailsCard0,
      @NonNull CardView personalDetailsCard0x, @NonNull CardView personalDetailsCard0y,
      @NonNull TextView timer, @NonNull TextInputLayout txtInputBet,
      @NonNull TextInputLayout txtInputInr, @NonNull TextInputEditText txtInr,
      @NonNull TextInputEditText txtbet, @NonNull LinearLayout wbalanceLayout) {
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
   * Narrows the ViewBinding return type from View to CoordinatorLayout, so callers get the
   * concrete root without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout attributes in the XML have no container
   * to be resolved against. Use the three-argument form when a parent is available.
   */
  @NonNull
  public static FragmentPattiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPattiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the inflated view, and bind needs the layout's own root. The parent is
    // still passed so the root's layout parameters are built for that container.
    View root = inflater.inflate(R.layout.fragment_patti, parent, false);
    // Attaching after inflation gives the same end result as inflating with attachment. The parent
    // must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPattiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // Labeled block. Each failed check breaks out of it with id still holding the id just tried,
    // so control skips the constructor call and lands on the throw. For example, if both balance
    // and timer are absent, the break happens at balance's check and id equals R.id.balance.
    missingId: {
      id = R.id.add_person_fab;
      // findChildViewById is generic, so the found view is cast to the declared local type. A view
      // with this id but a different class raises ClassCastException here instead of returning
      // null.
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
      return new FragmentPattiBinding((CoordinatorLayout) rootView, addPersonFab, appbarlobby,
          balance, balanceTitle, btaddbetnow, gameTitle, layout01, layout02, layout03, lobbyImage,
          mainTable, payaddbetnow, personalDetailsCard0, personalDetailsCard0x,
          personalDetailsCard0y, timer, txtInputBet, txtInputInr, txtInr, txtbet, wbalanceLayout);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout missing a required id fails at binding time rather than
    // at the field's first use, and callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
