/*
 * Holds direct references to the 23 views of the fragment_home layout: an app bar, seven
 * CardViews, seven AppCompatButtons, seven plain ImageViews and one AppCompatImageView. inflate
 * builds the hierarchy and hands its root to bind. bind looks up each id in a fixed order and
 * builds the object only when every lookup succeeds. The result is a read-only holder whose fields
 * are all non-null and are fixed for its lifetime.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is kept private so callers reach it only
   * through the ViewBinding interface method.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlobby;

  /**
   * The seven CardView fields (bombay, kalyan, kalyanff, kolkataff, kolkatamax, mainbazar,
   * newKolkata) are public and final, so callers read and configure them directly. They cannot be
   * reassigned to point at other views.
   */
  @NonNull
  public final CardView bombay;

  /**
   * The seven AppCompatButton fields are exposed the same way. Listeners are attached by callers;
   * nothing in this class sets any.
   */
  @NonNull
  public final AppCompatButton bombayLogin;

  /**
   * imageView3 through imageView9 are seven consecutive ids that bind requires just like the rest.
   * If any one is removed from the layout, bind throws.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final CardView kalyan;

  @NonNull
  public final CardView kalyanff;

  @NonNull
  public final AppCompatButton kalyanffLogin;

  @NonNull
  public final AppCompatButton kalyanlogin;

  @NonNull
  public final CardView kolkataff;

  @NonNull
  public final AppCompatButton kolkataffLogin;

  @NonNull
  public final CardView kolkatamax;

  @NonNull
  public final AppCompatButton kolkatamaxLogin;

  /**
   * lobbyImage is bound from R.id.lobby_image, so the field name and the id spelling differ. A
   * search by either spelling alone will miss the other.
   */
  @NonNull
  public final AppCompatImageView lobbyImage;

  @NonNull
  public final CardView mainbazar;

  @NonNull
  public final CardView newKolkata;

  @NonNull
  public final AppCompatButton newKolkatalogin;

  @NonNull
  public final AppCompatButton newbazarlogin;

  /**
   * Private and assignment-only. The argument order must match the order used in the single call
   * in bind, since several parameters share a type and a swap would still compile.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlobby, @NonNull CardView bombay,
      @NonNull AppCompatButton bombayLogin, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull CardView kalyan, @NonNull CardView kalyanff, @NonNull AppCompatButton kalyanffLogin,
      @NonNull AppCompatButton kalyanlogin, @NonNull CardView kolkataff,
      @NonNull AppCompatButton kolkataffLogin, @NonNull CardView kolkatamax,
      @NonNull AppCompatButton kolkatamaxLogin, @NonNull AppCompatImageView lobbyImage,
      @NonNull CardView mainbazar, @NonNull CardView newKolkata,
      @NonNull AppCompatButton newKolkatalogin, @NonNull AppCompatButton newbazarlogin) {
    this.rootView = rootView;
    this.appbarlobby = appbarlobby;
    this.bombay = bombay;
    this.bombayLogin = bombayLogin;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.kalyan = kalyan;
    this.kalyanff = kalyanff;
    this.kalyanffLogin = kalyanffLogin;
    this.kalyanlogin = kalyanlogin;
    this.kolkataff = kolkataff;
    this.kolkataffLogin = kolkataffLogin;
    this.kolkatamax = kolkatamax;
    this.kolkatamaxLogin = kolkatamaxLogin;
    this.lobbyImage = lobbyImage;
    this.mainbazar = mainbazar;
    this.newKolkata = newKolkata;
    this.newKolkatalogin = newKolkatalogin;
    this.newbazarlogin = newbazarlogin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of the parent, which is what bind needs.
    // The parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out, and its resource name is reported.
    int id;
    // Lookups run in field order and stop at the first null. The label lets one shared failure
    // path handle all 23 cases, with id holding the id that was being sought.
    missingId: {
      id = R.id.appbarlobby;
      AppBarLayout appbarlobby = ViewBindings.findChildViewById(rootView, id);
      if (appbarlobby == null) {
        break missingId;
      }

      id = R.id.bombay;
      CardView bombay = ViewBindings.findChildViewById(rootView, id);
      if (bombay == null) {
        break missingId;
      }

      id = R.id.bombayLogin;
      AppCompatButton bombayLogin = ViewBindings.findChildViewById(rootView, id);
      if (bombayLogin == null) {
        break missingId;
      }

      // Example: if imageView3 is the first absent view, the block exits here with id equal to
      // R.id.imageView3. Nothing after it is searched, even if later views are also missing.
      id = R.id.imageView3;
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

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.kalyan;
      CardView kalyan = ViewBindings.findChildViewById(rootView, id);
      if (kalyan == null) {
        break missingId;
      }

      id = R.id.kalyanff;
      CardView kalyanff = ViewBindings.findChildViewById(rootView, id);
      if (kalyanff == null) {
        break missingId;
      }

      id = R.id.kalyanffLogin;
      AppCompatButton kalyanffLogin = ViewBindings.findChildViewById(rootView, id);
      if (kalyanffLogin == null) {
        break missingId;
      }

      id = R.id.kalyanlogin;
      AppCompatButton kalyanlogin = ViewBindings.findChildViewById(rootView, id);
      if (kalyanlogin == null) {
        break missingId;
      }

      id = R.id.kolkataff;
      CardView kolkataff = ViewBindings.findChildViewById(rootView, id);
      if (kolkataff == null) {
        break missingId;
      }

      id = R.id.kolkataffLogin;
      AppCompatButton kolkataffLogin = ViewBindings.findChildViewById(rootView, id);
      if (kolkataffLogin == null) {
        break missingId;
      }

      id = R.id.kolkatamax;
      CardView kolkatamax = ViewBindings.findChildViewById(rootView, id);
      if (kolkatamax == null) {
        break missingId;
      }

      id = R.id.kolkatamaxLogin;
      AppCompatButton kolkatamaxLogin = ViewBindings.findChildViewById(rootView, id);
      if (kolkatamaxLogin == null) {
        break missingId;
      }

      // The field is named lobbyImage but the id searched is lobby_image.
      id = R.id.lobby_image;
      AppCompatImageView lobbyImage = ViewBindings.findChildViewById(rootView, id);
      if (lobbyImage == null) {
        break missingId;
      }

      id = R.id.mainbazar;
      CardView mainbazar = ViewBindings.findChildViewById(rootView, id);
      if (mainbazar == null) {
        break missingId;
      }

      id = R.id.newKolkata;
      CardView newKolkata = ViewBindings.findChildViewById(rootView, id);
      if (newKolkata == null) {
        break missingId;
      }

      id = R.id.newKolkatalogin;
      AppCompatButton newKolkatalogin = ViewBindings.findChildViewById(rootView, id);
      if (newKolkatalogin == null) {
        break missingId;
      }

      id = R.id.newbazarlogin;
      AppCompatButton newbazarlogin = ViewBindings.findChildViewById(rootView, id);
      if (newbazarlogin == null) {
        break missingId;
      }

      // All 23 lookups have passed, so every argument is non-null. The cast assumes the layout's
      // root is a CoordinatorLayout.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appbarlobby, bombay,
          bombayLogin, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8,
          imageView9, kalyan, kalyanff, kalyanffLogin, kalyanlogin, kolkataff, kolkataffLogin,
          kolkatamax, kolkatamaxLogin, lobbyImage, mainbazar, newKolkata, newKolkatalogin,
          newbazarlogin);
    }
    // Converts the numeric id into its full resource name, giving the message something readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the missing id's name, not by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
