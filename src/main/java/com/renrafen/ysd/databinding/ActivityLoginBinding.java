/*
 * Exposes the seven views of the activity_login layout as final typed fields and provides static
 * factories that either inflate the layout or wrap an existing view. Each inflate overload without
 * a component fetches DataBindingUtil's default component and passes it to inflateInternal with
 * R.layout.activity_login. Each bind overload ends in ViewDataBinding.bind. The fields are filled
 * only by a subclass constructor, and that constructor decides which view lands in which field.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrafen.ysd.R;

/**
 * Typed handle on the views of activity_login; every field is fixed at construction.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btFinishCode;

  @NonNull
  public final CheckBox cbPrivacyHint;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etInvite;

  @NonNull
  public final EditText etValidateCode;

  @NonNull
  public final ImageView ivLoginVx;

  @NonNull
  public final TextView tvGetValidateCode;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. ActivityLoginBindingImpl passes 0 because
   * it observes no fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btFinishCode, CheckBox cbPrivacyHint, EditText etAccount, EditText etInvite,
      EditText etValidateCode, ImageView ivLoginVx, TextView tvGetValidateCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFinishCode = btFinishCode;
    this.cbPrivacyHint = cbPrivacyHint;
    this.etAccount = etAccount;
    this.etInvite = etInvite;
    this.etValidateCode = etValidateCode;
    this.ivLoginVx = ivLoginVx;
    this.tvGetValidateCode = tvGetValidateCode;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through to the inflater. When attachToRoot is true and root is
    // non-null, the inflated tree is added as a child of root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_login tree. If a binding is already stored
    // on it, DataBindingUtil returns that binding rather than building another.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
