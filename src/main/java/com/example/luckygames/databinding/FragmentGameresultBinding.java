/*
 * Binds the game result screen: the CoordinatorLayout root plus a floating action button, a
 * button, an image and a table, each one required. inflate creates the root detached from any
 * parent, attaches it only when asked, then calls bind. bind looks up the four ids in order and
 * either builds the binding with all of them or throws naming the first one it could not find.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.luckygames.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for fragment_gameresult: the game banner, the switch to the jodi results, the result
 * table and the button back to the result list.
 */
public final class FragmentGameresultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addPersonFab;

  @NonNull
  public final Button btnjodi;

  @NonNull
  public final ImageView lobbyImage;

  @NonNull
  public final TableLayout mainTable;

  private FragmentGameresultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addPersonFab, @NonNull Button btnjodi,
      @NonNull ImageView lobbyImage, @NonNull TableLayout mainTable) {
    this.rootView = rootView;
    this.addPersonFab = addPersonFab;
    this.btnjodi = btnjodi;
    this.lobbyImage = lobbyImage;
    this.mainTable = mainTable;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only here; the explicit addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gameresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameresultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, so breaking out of this block leaves id on the
    // missing view.
    missingId: {
      id = R.id.add_person_fab;
      FloatingActionButton addPersonFab = ViewBindings.findChildViewById(rootView, id);
      if (addPersonFab == null) {
        break missingId;
      }

      id = R.id.btnjodi;
      Button btnjodi = ViewBindings.findChildViewById(rootView, id);
      if (btnjodi == null) {
        break missingId;
      }

      id = R.id.lobby_image;
      ImageView lobbyImage = ViewBindings.findChildViewById(rootView, id);
      if (lobbyImage == null) {
        break missingId;
      }

      // If lobby_image and mainTable were both absent, the break at lobby_image happens first and
      // the message names lobby_image, never mainTable.
      id = R.id.mainTable;
      TableLayout mainTable = ViewBindings.findChildViewById(rootView, id);
      if (mainTable == null) {
        break missingId;
      }

      // Only reached when all four views are found; casting the root throws ClassCastException if
      // it is not a CoordinatorLayout.
      return new FragmentGameresultBinding((CoordinatorLayout) rootView, addPersonFab, btnjodi,
          lobbyImage, mainTable);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
