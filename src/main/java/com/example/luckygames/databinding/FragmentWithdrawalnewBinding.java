/*
 * Holds typed references to the views of the fragment_withdrawalnew layout, whose root must be a
 * CoordinatorLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already-inflated tree to bind, and both routes end in bind. bind looks up twenty views
 * by resource ID and passes them all to the private constructor. If any view is absent, bind stops
 * at the first missing ID and throws instead of returning a partly filled binding, so every public
 * field of a returned instance is non-null. An instance holds nothing but these final view
 * references.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentWithdrawalnewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete CoordinatorLayout
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor, so it always points at
   * the view found when the binding was built.
   */
  @NonNull
  public final LinearLayout LoginLayout;

  @NonNull
  public final AppBarLayout appbarlobby;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final AppCompatButton btnDeposit;

  @NonNull
  public final AppCompatButton btnaccountUpdate;

  @NonNull
  public final RadioGroup groupradio;

  @NonNull
  public final TextView idwithdraw;

  @NonNull
  public final AppCompatImageView lobbyImage;

  @NonNull
  public final CardView personalDetailsCard;

  @NonNull
  public final CardView personalDetailsCard0;

  @NonNull
  public final CardView personalDetailsCard2;

  @NonNull
  public final RadioButton radiaId1;

  @NonNull
  public final RadioButton radiaId2;

  @NonNull
  public final RadioButton radiaId3;

  @NonNull
  public final TextView textView1;

  /**
   * The edit text and its surrounding input layout are looked up separately by their own IDs, and
   * bind does not check that one contains the other.
   */
  @NonNull
  public final TextInputEditText txtAmount;

  @NonNull
  public final TextInputLayout txtInputAmount;

  @NonNull
  public final LinearLayout wbalanceLayout;

  @NonNull
  public final LinearLayout withdrawLayout;

  /**
   * Only stores references. The argument order must match the single call at the end of bind,
   * because many parameters share a type and a swapped pair would still compile.
   */
  private FragmentWithdrawalnewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout LoginLayout, @NonNull AppBarLayout appbarlobby,
      @NonNull TextView balance, @NonNull TextView balanceTitle,
      @NonNull AppCompatButton btnDeposit, @NonNull AppCompatButton btnaccountUpdate,
      @NonNull RadioGroup groupradio, @NonNull TextView idwithdraw,
      @NonNull AppCompatImageView lobbyImage, @NonNull CardView personalDetailsCard,
      @NonNull CardView personalDetailsCard0, @NonNull CardView personalDetailsCard2,
      @NonNull RadioButton radiaId1, @NonNull RadioButton radiaId2, @NonNull RadioButton radiaId3,
      @NonNull TextView textView1, @NonNull TextInputEditText txtAmount,
      @NonNull TextInputLayout txtInputAmount, @NonNull LinearLayout wbalanceLayout,
      @NonNull LinearLayout withdrawLayout) {
    this.rootView = rootView;
    this.LoginLayout = LoginLayout;
    this.appbarlobby = appbarlobby;
    this.balance = balance;
    this.balanceTitle = balanceTitle;
    this.btnDeposit = btnDeposit;
    this.btnaccountUpdate = btnaccountUpdate;
    this.groupradio = groupradio;
    this.idwithdraw = idwithdraw;
    this.lobbyImage = lobbyImage;
    this.personalDetailsCard = personalDetailsCard;
    this.personalDetailsCard0 = personalDetailsCard0;
    this.personalDetailsCard2 = personalDetailsCard2;
    this.radiaId1 = radiaId1;
    this.radiaId2 = radiaId2;
    this.radiaId3 = radiaId3;
    this.textView1 = textView1;
    this.txtAmount = txtAmount;
    this.txtInputAmount = txtInputAmount;
    this.wbalanceLayout = wbalanceLayout;
    this.withdrawLayout = withdrawLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root view that bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalnewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout's own root
    // rather than parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_withdrawalnew, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so the missing-view check runs however the binding
    // is created.
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalnewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // view that was not found.
    int id;
    // Each lookup assigns id before searching, and the first null result breaks out to the error
    // path below. Later lookups are skipped, so only one ID is reported. For example, if both
    // balance and txtAmount are absent, the message names balance because it is checked earlier.
    missingId: {
      id = R.id.LoginLayout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      LinearLayout LoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (LoginLayout == null) {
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

      id = R.id.btnDeposit;
      AppCompatButton btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btnaccountUpdate;
      AppCompatButton btnaccountUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnaccountUpdate == null) {
        break missingId;
      }

      id = R.id.groupradio;
      RadioGroup groupradio = ViewBindings.findChildViewById(rootView, id);
      if (groupradio == null) {
        break missingId;
      }

      id = R.id.idwithdraw;
      TextView idwithdraw = ViewBindings.findChildViewById(rootView, id);
      if (idwithdraw == null) {
        break missingId;
      }

      // Resource IDs containing underscores map to camel-case fields, as lobby_image maps to
      // lobbyImage. Renaming an ID in the layout means changing both this lookup and the field.
      id = R.id.lobby_image;
      AppCompatImageView lobbyImage = ViewBindings.findChildViewById(rootView, id);
      if (lobbyImage == null) {
        break missingId;
      }

      id = R.id.personalDetailsCard;
      CardView personalDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsCard == null) {
        break missingId;
      }

      id = R.id.personalDetailsCard0;
      CardView personalDetailsCard0 = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsCard0 == null) {
        break missingId;
      }

      id = R.id.personalDetailsCard2;
      CardView personalDetailsCard2 = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsCard2 == null) {
        break missingId;
      }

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

      id = R.id.text_view1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextInputEditText txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtInputAmount;
      TextInputLayout txtInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtInputAmount == null) {
        break missingId;
      }

      id = R.id.wbalanceLayout;
      LinearLayout wbalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (wbalanceLayout == null) {
        break missingId;
      }

      id = R.id.withdrawLayout;
      LinearLayout withdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the layout root to be a
      // CoordinatorLayout; any other root type throws ClassCastException here.
      return new FragmentWithdrawalnewBinding((CoordinatorLayout) rootView, LoginLayout,
          appbarlobby, balance, balanceTitle, btnDeposit, btnaccountUpdate, groupradio, idwithdraw,
          lobbyImage, personalDetailsCard, personalDetailsCard0, personalDetailsCard2, radiaId1,
          radiaId2, radiaId3, textView1, txtAmount, txtInputAmount, wbalanceLayout, withdrawLayout);
    }
    // Turns the numeric ID still held in id into its full resource name, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever receives a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
