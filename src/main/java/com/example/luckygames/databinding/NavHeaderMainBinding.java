/*
 * Binds the nav_header_main layout, whose root must be a LinearLayout, to three child views: an
 * image and two text views. Both inflate overloads end in bind, which finds each child by ID and
 * throws at the first missing one, so a returned binding always has all three fields set.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.luckygames.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView menumail;

  @NonNull
  public final TextView menuname;

  /**
   * Stores references only. The single caller is bind, which passes arguments in this order.
   */
  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView menumail, @NonNull TextView menuname) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.menumail = menumail;
    this.menuname = menuname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root. Attaching happens
    // separately below, and only when asked.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the child that was not found.
    // Later lookups are skipped.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.menumail;
      TextView menumail = ViewBindings.findChildViewById(rootView, id);
      if (menumail == null) {
        break missingId;
      }

      id = R.id.menuname;
      TextView menuname = ViewBindings.findChildViewById(rootView, id);
      if (menuname == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new NavHeaderMainBinding((LinearLayout) rootView, imageView, menumail, menuname);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
