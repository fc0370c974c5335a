/*
 * Gives typed access to four required children of the fragment_timing layout and to its
 * CoordinatorLayout root. inflate builds the tree from the layout resource and hands it to bind,
 * which looks the children up in a fixed order. The private constructor only stores what bind
 * found. A missing ID stops bind with a NullPointerException whose message carries the resource
 * name, so no partly filled binding is returned.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.luckygames.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentTimingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlobby;

  @NonNull
  public final LinearLayout layout03;

  @NonNull
  public final AppCompatImageView lobbyImage;

  @NonNull
  public final TableLayout mainTable;

  private FragmentTimingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlobby, @NonNull LinearLayout layout03,
      @NonNull AppCompatImageView lobbyImage, @NonNull TableLayout mainTable) {
    this.rootView = rootView;
    this.appbarlobby = appbarlobby;
    this.layout03 = layout03;
    this.lobbyImage = lobbyImage;
    this.mainTable = mainTable;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attachment, so the root gets no
   * container layout params.
   */
  @NonNull
  public static FragmentTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; it receives the view only when
   * attachToParent is true, and then it must be non-null.
   */
  @NonNull
  public static FragmentTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's ID.
    int id;
    // Order matters only for reporting: if both lobby_image and mainTable are absent, the message
    // names lobby_image, since the break happens at the first null.
    missingId: {
      id = R.id.appbarlobby;
      AppBarLayout appbarlobby = ViewBindings.findChildViewById(rootView, id);
      if (appbarlobby == null) {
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

      return new FragmentTimingBinding((CoordinatorLayout) rootView, appbarlobby, layout03,
          lobbyImage, mainTable);
    }
    // Turns the ID still held in id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
