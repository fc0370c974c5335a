/*
 * Binds the popup_qr layout, a LinearLayout root holding a single ImageView. bind finds that image
 * by ID and throws if it is absent. Both inflate overloads end in bind.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.luckygames.R;

public final class PopupQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageQr;

  /**
   * Stores the two references. bind is the only caller.
   */
  private PopupQrBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageQr) {
    this.rootView = rootView;
    this.imageQr = imageQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned, then attaches it only if
    // asked.
    View root = inflater.inflate(R.layout.popup_qr, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupQrBinding bind(@NonNull View rootView) {
    int id;
    // If the image lookup returns null, control breaks to the error path with id still set to
    // imageQr's ID.
    missingId: {
      id = R.id.imageQr;
      ImageView imageQr = ViewBindings.findChildViewById(rootView, id);
      if (imageQr == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new PopupQrBinding((LinearLayout) rootView, imageQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
