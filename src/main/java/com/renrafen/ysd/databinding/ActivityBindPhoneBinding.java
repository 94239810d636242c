/*
 * Gives typed access to the etPhone, etValidateCode and etInvite inputs, the tvGetValidateCode
 * label and the btFinish button of activity_bind_phone. The inflate overloads create new views
 * through inflateInternal, and bind wraps views already inflated from that layout; both yield the
 * concrete subclass with the five fields filled. Overloads without a component take
 * DataBindingUtil.getDefaultComponent().
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrafen.ysd.R;

/**
 * Typed handle on the views of activity_bind_phone; every field is fixed at construction.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView btFinish;

  @NonNull
  public final EditText etInvite;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etValidateCode;

  @NonNull
  public final TextView tvGetValidateCode;

  /**
   * Five final fields are assigned once, in the parameter order btFinish, etInvite, etPhone,
   * etValidateCode, tvGetValidateCode, not in the order of their slots.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btFinish, EditText etInvite, EditText etPhone, EditText etValidateCode,
      TextView tvGetValidateCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFinish = btFinish;
    this.etInvite = etInvite;
    this.etPhone = etPhone;
    this.etValidateCode = etValidateCode;
    this.tvGetValidateCode = tvGetValidateCode;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a non-null root applies that parent's layout params to the new root
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the returned getRoot() stays detached until the caller adds it.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps existing views of activity_bind_phone rather than inflating new ones.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
