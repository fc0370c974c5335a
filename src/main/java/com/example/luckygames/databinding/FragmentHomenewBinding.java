/*
 * Holds direct references to the 23 views of the fragment_homenew layout: an app bar, seven
 * CardViews, seven AppCompatButtons, seven ImageViews and one AppCompatImageView. The field set
 * and lookup order match FragmentHomeBinding; only the inflated layout resource differs, so that
 * layout must also contain all 23 ids. inflate produces the root and hands it to bind, which
 * resolves each id and constructs the holder only after every lookup succeeds.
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

public final class FragmentHomenewBinding implements ViewBinding {
  /**
   * Root of fragment_homenew, handed back by getRoot. Its static type is CoordinatorLayout because
   * bind casts the root to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlobby;

  /**
   * The seven CardViews are public final fields that callers use directly. They are assigned once
   * in the constructor and never change.
   */
  @NonNull
  public final CardView bombay;

  /**
   * The seven AppCompatButtons are likewise fixed at construction. Any click handling is set up by
   * callers, not here.
   */
  @NonNull
  public final AppCompatButton bombayLogin;

  /**
   * imageView3 to imageView9 are each required. Removing any of them from fragment_homenew makes
   * bind throw rather than leave that field null.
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
   * Filled from R.id.lobby_image; the field and id spellings differ.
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
   * Only bind calls this, once, after all 23 views are found. The parameter order must line up
   * with that call, because many neighbouring parameters share a type and a mix-up would still
   * compile.
   */
  private FragmentHomenewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlobby, @NonNull CardView bombay,
      @NonNull AppCompatButton bombayLogin, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull CardView kalyan, @NonNull CardView kalyanff,
      @NonNull AppCompatButton kalyanffLogin, @NonNull AppCompatButton kalyanlogin,
      @NonNull CardView kolkataff, @NonNull AppCompatButton kolkataffLogin,
      @NonNull CardView kolkatamax, @NonNull AppCompatButton kolkatamaxLogin,
      @NonNull AppCompatImageView lobbyImage, @NonNull CardView mainbazar,
      @NonNull CardView newKolkata, @NonNull AppCompatButton newKolkatalogin,
      @NonNull AppCompatButton newbazarlogin) {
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
  public static FragmentHomenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns fragment_homenew's own root, which
    // bind expects. The parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.fragment_homenew, parent, false);
    if (attachToParent) {
      // Attaching is done manually, which requires parent to be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomenewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out, and its resource name is reported.
    int id;
    // Each lookup records its id first, then searches. The first null jumps past the return to the
    // shared error path, with id naming the view that was missing.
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

      // For example, if imageView3 cannot be found, id holds R.id.imageView3 on exit. The
      // remaining views, from imageView4 onward, are never searched.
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

      // Searches lobby_image to fill the field named lobbyImage.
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

      // Every lookup has passed at this point, so all 23 references are non-null. The root must be
      // a CoordinatorLayout for the cast to hold.
      return new FragmentHomenewBinding((CoordinatorLayout) rootView, appbarlobby, bombay,
          bombayLogin, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8,
          imageView9, kalyan, kalyanff, kalyanffLogin, kalyanlogin, kolkataff, kolkataffLogin,
          kolkatamax, kolkatamaxLogin, lobbyImage, mainbazar, newKolkata, newKolkatalogin,
          newbazarlogin);
    }
    // Turns the numeric id into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in NullPointerException naming it; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
