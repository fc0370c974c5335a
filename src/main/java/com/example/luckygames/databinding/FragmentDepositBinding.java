/*
 * Binds the fragment_deposit layout to typed view references. inflate builds the tree from
 * R.layout.fragment_deposit and passes its root to bind. bind finds seven child views by id in a
 * fixed order and either constructs the binding or throws, naming the first id it could not find.
 * The fields then give typed access to those views, and getRoot returns the root.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.luckygames.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Built only through bind, so all seven public fields and the root are non-null in every instance.
 */
public final class FragmentDepositBinding implements ViewBinding {
    /**
     * Private top view returned by getRoot; bind requires it to be a CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbarlobby;

    @NonNull
    public final Button btngpay;

    @NonNull
    public final Button btnphonpe;

    @NonNull
    public final LinearLayout buttonLay;

    @NonNull
    public final LinearLayout buttonQr;

    @NonNull
    public final ImageView imageImage;

    @NonNull
    public final AppCompatImageView lobbyImage;

    /**
     * Private, so an instance can only come from a bind call in which every lookup succeeded.
     */
    private FragmentDepositBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbarlobby, @NonNull Button btngpay, @NonNull Button btnphonpe,
            @NonNull LinearLayout buttonLay, @NonNull LinearLayout buttonQr,
            @NonNull ImageView imageImage, @NonNull AppCompatImageView lobbyImage) {
        this.rootView = rootView;
        this.appbarlobby = appbarlobby;
        this.btngpay = btngpay;
        this.btnphonpe = btnphonpe;
        this.buttonLay = buttonLay;
        this.buttonQr = buttonQr;
        this.imageImage = imageImage;
        this.lobbyImage = lobbyImage;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container supplies layout parameters and the view is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout's own top view, which bind
        // needs; the parent is only used for layout parameters at this step.
        View root = inflater.inflate(R.layout.fragment_deposit, parent, false);
        // A true attachToParent with a null parent fails at the addView call below.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDepositBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Any null lookup jumps to the throw with id set to that lookup; for example, if button_Qr
        // is absent, the first four lookups pass, the fifth breaks, and the message names
        // id/button_Qr.
        missingId: {
            id = R.id.appbarlobby;
            AppBarLayout appbarlobby = ViewBindings.findChildViewById(rootView, id);
            if (appbarlobby == null) {
                break missingId;
            }

            id = R.id.btngpay;
            Button btngpay = ViewBindings.findChildViewById(rootView, id);
            if (btngpay == null) {
                break missingId;
            }

            id = R.id.btnphonpe;
            Button btnphonpe = ViewBindings.findChildViewById(rootView, id);
            if (btnphonpe == null) {
                break missingId;
            }

            id = R.id.button_lay;
            LinearLayout buttonLay = ViewBindings.findChildViewById(rootView, id);
            if (buttonLay == null) {
                break missingId;
            }

            id = R.id.button_Qr;
            LinearLayout buttonQr = ViewBindings.findChildViewById(rootView, id);
            if (buttonQr == null) {
                break missingId;
            }

            id = R.id.imageImage;
            ImageView imageImage = ViewBindings.findChildViewById(rootView, id);
            if (imageImage == null) {
                break missingId;
            }

            id = R.id.lobby_image;
            AppCompatImageView lobbyImage = ViewBindings.findChildViewById(rootView, id);
            if (lobbyImage == null) {
                break missingId;
            }

            // Reached only after all seven lookups; the CoordinatorLayout cast comes last, so a
            // root of another type fails here rather than at a lookup.
            return new FragmentDepositBinding((CoordinatorLayout) rootView, appbarlobby, btngpay,
                    btnphonpe, buttonLay, buttonQr, imageImage, lobbyImage);
        }
        // Converts the numeric id into its package:id/entry name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
