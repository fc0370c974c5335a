/*
 * Gives typed access to twenty views of the fragment_profile layout: text, input, card and layout
 * views under a CoordinatorLayout root. Either inflate overload inflates the layout and hands the
 * root to bind. bind resolves each view by id in a fixed order and builds the binding only when
 * all twenty are found; otherwise it throws a NullPointerException naming the first missing id.
 * Input containers (TextInputLayout) and edit-text views (TextInputEditText) appear as separate
 * fields, for example txtInputbank and txtBank, so each can be reached directly.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The cast in bind that produces it fails with
   * ClassCastException if the root view passed in is not a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout LoginLayout;

  @NonNull
  public final AppBarLayout appbarlobby;

  @NonNull
  public final AppCompatButton btnDeposit;

  @NonNull
  public final AppCompatImageView lobbyImage;

  @NonNull
  public final TextView nametitle;

  @NonNull
  public final CardView personalDetailsCard;

  @NonNull
  public final CardView personalDetailsCard0;

  @NonNull
  public final CardView personalDetailsCard2;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextInputEditText txtBank;

  @NonNull
  public final TextInputEditText txtGpay;

  @NonNull
  public final TextInputLayout txtInputGpay;

  @NonNull
  public final TextInputLayout txtInputPhonePe;

  @NonNull
  public final TextInputLayout txtInputacno;

  @NonNull
  public final TextInputLayout txtInputbank;

  @NonNull
  public final TextInputLayout txtInputiofsc;

  @NonNull
  public final TextInputEditText txtPhonePe;

  @NonNull
  public final TextInputEditText txtaccount;

  @NonNull
  public final TextInputEditText txtifsc;

  @NonNull
  public final TextView txtname;

  /**
   * bind checks every argument for null before this call, so no field can be null. Many
   * neighbouring parameters share a type (five TextInputLayouts and five TextInputEditTexts), so
   * the positional call in bind must keep exactly this order or views would land in the wrong
   * fields without a compile error.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout LoginLayout, @NonNull AppBarLayout appbarlobby,
      @NonNull AppCompatButton btnDeposit, @NonNull AppCompatImageView lobbyImage,
      @NonNull TextView nametitle, @NonNull CardView personalDetailsCard,
      @NonNull CardView personalDetailsCard0, @NonNull CardView personalDetailsCard2,
      @NonNull LinearLayout title, @NonNull TextInputEditText txtBank,
      @NonNull TextInputEditText txtGpay, @NonNull TextInputLayout txtInputGpay,
      @NonNull TextInputLayout txtInputPhonePe, @NonNull TextInputLayout txtInputacno,
      @NonNull TextInputLayout txtInputbank, @NonNull TextInputLayout txtInputiofsc,
      @NonNull TextInputEditText txtPhonePe, @NonNull TextInputEditText txtaccount,
      @NonNull TextInputEditText txtifsc, @NonNull TextView txtname) {
    this.rootView = rootView;
    this.LoginLayout = LoginLayout;
    this.appbarlobby = appbarlobby;
    this.btnDeposit = btnDeposit;
    this.lobbyImage = lobbyImage;
    this.nametitle = nametitle;
    this.personalDetailsCard = personalDetailsCard;
    this.personalDetailsCard0 = personalDetailsCard0;
    this.personalDetailsCard2 = personalDetailsCard2;
    this.title = title;
    this.txtBank = txtBank;
    this.txtGpay = txtGpay;
    this.txtInputGpay = txtInputGpay;
    this.txtInputPhonePe = txtInputPhonePe;
    this.txtInputacno = txtInputacno;
    this.txtInputbank = txtInputbank;
    this.txtInputiofsc = txtInputiofsc;
    this.txtPhonePe = txtPhonePe;
    this.txtaccount = txtaccount;
    this.txtifsc = txtifsc;
    this.txtname = txtname;
  }

  /**
   * Returns the stored root directly; no lookup happens after construction.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment. The root's layout attributes in the XML
   * therefore have no container to apply to.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is the layout root that bind casts. When
    // attachment is requested, it is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // Labeled block whose breaks skip the return and reach the throw. If txtBank and txtname are
    // both missing, the first failure is at txtBank, tenth in the order, so id holds R.id.txtBank
    // and only that name is reported.
    missingId: {
      id = R.id.LoginLayout;
      // The generic lookup casts the result to the local's declared type. A view that has this id
      // but a different class raises ClassCastException here instead of yielding null.
      LinearLayout LoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (LoginLayout == null) {
        break missingId;
      }

      id = R.id.appbarlobby;
      AppBarLayout appbarlobby = ViewBindings.findChildViewById(rootView, id);
      if (appbarlobby == null) {
        break missingId;
      }

      id = R.id.btnDeposit;
      AppCompatButton btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.lobby_image;
      AppCompatImageView lobbyImage = ViewBindings.findChildViewById(rootView, id);
      if (lobbyImage == null) {
        break missingId;
      }

      id = R.id.nametitle;
      TextView nametitle = ViewBindings.findChildViewById(rootView, id);
      if (nametitle == null) {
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

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtBank;
      TextInputEditText txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txtGpay;
      TextInputEditText txtGpay = ViewBindings.findChildViewById(rootView, id);
      if (txtGpay == null) {
        break missingId;
      }

      id = R.id.txtInputGpay;
      TextInputLayout txtInputGpay = ViewBindings.findChildViewById(rootView, id);
      if (txtInputGpay == null) {
        break missingId;
      }

      id = R.id.txtInputPhonePe;
      TextInputLayout txtInputPhonePe = ViewBindings.findChildViewById(rootView, id);
      if (txtInputPhonePe == null) {
        break missingId;
      }

      id = R.id.txtInputacno;
      TextInputLayout txtInputacno = ViewBindings.findChildViewById(rootView, id);
      if (txtInputacno == null) {
        break missingId;
      }

      id = R.id.txtInputbank;
      TextInputLayout txtInputbank = ViewBindings.findChildViewById(rootView, id);
      if (txtInputbank == null) {
        break missingId;
      }

      id = R.id.txtInputiofsc;
      TextInputLayout txtInputiofsc = ViewBindings.findChildViewById(rootView, id);
      if (txtInputiofsc == null) {
        break missingId;
      }

      id = R.id.txtPhonePe;
      TextInputEditText txtPhonePe = ViewBindings.findChildViewById(rootView, id);
      if (txtPhonePe == null) {
        break missingId;
      }

      id = R.id.txtaccount;
      TextInputEditText txtaccount = ViewBindings.findChildViewById(rootView, id);
      if (txtaccount == null) {
        break missingId;
      }

      id = R.id.txtifsc;
      TextInputEditText txtifsc = ViewBindings.findChildViewById(rootView, id);
      if (txtifsc == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      // Reached only after every lookup in the block returned non-null. The arguments follow the
      // constructor's parameter order.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, LoginLayout, appbarlobby,
          btnDeposit, lobbyImage, nametitle, personalDetailsCard, personalDetailsCard0,
          personalDetailsCard2, title, txtBank, txtGpay, txtInputGpay, txtInputPhonePe, txtInputacno,
          txtInputbank, txtInputiofsc, txtPhonePe, txtaccount, txtifsc, txtname);
    }
    // id still holds the value set just before the failing check, so the resource name reported
    // belongs to that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates to whoever called bind or inflate without any throws
    // declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
