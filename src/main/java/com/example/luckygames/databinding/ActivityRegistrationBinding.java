/*
 * Looks up the registration screen's six views under a ScrollView root and keeps them in final
 * fields for callers. Inflation always goes through bind, so a binding exists only when every view
 * was found. bind checks the ids in a fixed order and remembers the one being tried, so a failure
 * reports the first absent view by name.
 */
package com.example.luckygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.luckygames.R;

/**
 * Binding for activity_registration: the four entry fields, the register button and the link back
 * to login.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final TextView loginActivity;

  @NonNull
  public final EditText txtMob;

  @NonNull
  public final EditText txtName;

  @NonNull
  public final EditText txtPass;

  @NonNull
  public final EditText txtRef;

  private ActivityRegistrationBinding(@NonNull ScrollView rootView, @NonNull Button btnRegister,
      @NonNull TextView loginActivity, @NonNull EditText txtMob, @NonNull EditText txtName,
      @NonNull EditText txtPass, @NonNull EditText txtRef) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.loginActivity = loginActivity;
    this.txtMob = txtMob;
    this.txtName = txtName;
    this.txtPass = txtPass;
    this.txtRef = txtRef;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; the view is attached separately
    // below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, which
    // skips the constructor.
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.loginActivity;
      TextView loginActivity = ViewBindings.findChildViewById(rootView, id);
      if (loginActivity == null) {
        break missingId;
      }

      id = R.id.txtMob;
      EditText txtMob = ViewBindings.findChildViewById(rootView, id);
      if (txtMob == null) {
        break missingId;
      }

      id = R.id.txtName;
      EditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPass;
      EditText txtPass = ViewBindings.findChildViewById(rootView, id);
      if (txtPass == null) {
        break missingId;
      }

      // This is the last lookup, so control reaches the constructor only when all six views are
      // non-null.
      id = R.id.txtRef;
      EditText txtRef = ViewBindings.findChildViewById(rootView, id);
      if (txtRef == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose root is not a ScrollView throws
      // ClassCastException here.
      return new ActivityRegistrationBinding((ScrollView) rootView, btnRegister, loginActivity,
          txtMob, txtName, txtPass, txtRef);
    }
    // getResourceName gives the full package:type/entry name, so if txtMob were absent after
    // btnRegister and loginActivity were found, the message would end in the id/txtMob entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
