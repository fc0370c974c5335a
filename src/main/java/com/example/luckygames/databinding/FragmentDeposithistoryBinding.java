/*
 * Binds the fragment_deposithistory layout to typed view references. inflate builds the tree from
 * R.layout.fragment_deposithistory and gives its root to bind. bind finds eight child views by id
 * in a fixed order; if any is missing it throws, naming that id, otherwise it hands them with the
 * root to the private constructor. Afterwards the public fields expose the views directly and
 * getRoot returns the top view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.luckygames.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Only bind creates instances, so the root and all eight public fields are non-null whenever a
 * binding exists; nothing else is stored.
 */
public final class FragmentDeposithistoryBinding implements ViewBinding {
    /**
     * Top view of the layout, exposed through getRoot; bind casts the given view to
     * CoordinatorLayout, so the layout must have one at its top.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbarlobby;

    @NonNull
    public final TextView balance;

    @NonNull
    public final TextView balanceTitle;

    @NonNull
    public final AppCompatImageView lobbyImage;

    @NonNull
    public final TableLayout mainTable;

    @NonNull
    public final CardView personalDetailsCard0;

    @NonNull
    public final CardView personalDetailsCard01;

    @NonNull
    public final LinearLayout wbalanceLayout;

    /**
     * Private, so the sequence of checks in bind guards every argument; each value is stored as
     * passed.
     */
    private FragmentDeposithistoryBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbarlobby, @NonNull TextView balance,
            @NonNull TextView balanceTitle, @NonNull AppCompatImageView lobbyImage,
            @NonNull TableLayout mainTable, @NonNull CardView personalDetailsCard0,
            @NonNull CardView personalDetailsCard01, @NonNull LinearLayout wbalanceLayout) {
        this.rootView = rootView;
        this.appbarlobby = appbarlobby;
        this.balance = balance;
        this.balanceTitle = balanceTitle;
        this.lobbyImage = lobbyImage;
        this.mainTable = mainTable;
        this.personalDetailsCard0 = personalDetailsCard0;
        this.personalDetailsCard01 = personalDetailsCard01;
        this.wbalanceLayout = wbalanceLayout;
    }

    /**
     * Returns the same view object given to bind; after inflate it is the newly inflated, possibly
     * attached, tree.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: XML layout parameters on the root are not resolved against a
     * container, and the caller must attach getRoot itself.
     */
    @NonNull
    public static FragmentDeposithistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeposithistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own top view rather than
        // the parent, which bind depends on.
        View root = inflater.inflate(R.layout.fragment_deposithistory, parent, false);
        // Manual attach after inflation; with attachToParent true, a null parent throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeposithistoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Lookups run in this order and stop at the first null; for example, if
        // personalDetailsCard01 is missing, six lookups pass, the seventh breaks, and the message
        // names id/personalDetailsCard01.
        missingId: {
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

            id = R.id.personalDetailsCard0;
            CardView personalDetailsCard0 = ViewBindings.findChildViewById(rootView, id);
            if (personalDetailsCard0 == null) {
                break missingId;
            }

            id = R.id.personalDetailsCard01;
            CardView personalDetailsCard01 = ViewBindings.findChildViewById(rootView, id);
            if (personalDetailsCard01 == null) {
                break missingId;
            }

            id = R.id.wbalanceLayout;
            LinearLayout wbalanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (wbalanceLayout == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the CoordinatorLayout cast comes after
            // them, so a root of another class fails here with ClassCastException.
            return new FragmentDeposithistoryBinding((CoordinatorLayout) rootView, appbarlobby,
                    balance, balanceTitle, lobbyImage, mainTable, personalDetailsCard0,
                    personalDetailsCard01, wbalanceLayout);
        }
        // The resource name, of the form package:id/entry, makes the exception name the missing
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
