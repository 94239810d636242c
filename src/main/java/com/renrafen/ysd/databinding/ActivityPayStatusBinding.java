/*
 * Exposes the status icon, status text and return-home text of activity_pay_status as final
 * fields, and supplies static factories to inflate that layout or wrap an existing root. Every
 * path ends in inflateInternal or ViewDataBinding.bind with R.layout.activity_pay_status. The
 * overloads without a component fill in DataBindingUtil's default.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrafen.ysd.R;

/**
 * Typed handle on the views of activity_pay_status; every field is fixed at construction.
 */
public abstract class ActivityPayStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvReturnHome;

  @NonNull
  public final TextView tvStatus;

  /**
   * The parameter order is ivStatus, tvReturnHome, tvStatus, and ActivityPayStatusBindingImpl
   * passes slots 1, 3 and 2 to match. Placing the two TextViews the other way round would still
   * compile but would swap their roles.
   */
  protected ActivityPayStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatus, TextView tvReturnHome, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.tvReturnHome = tvReturnHome;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root before the
    // binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayStatusBinding>inflateInternal(inflater, R.layout.activity_pay_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayStatusBinding>inflateInternal(inflater, R.layout.activity_pay_status, null, false, component);
  }

  public static ActivityPayStatusBinding bind(@NonNull View view) {
    // Fills in the default component; the cast happens in the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPayStatusBinding)bind(component, view, R.layout.activity_pay_status);
  }
}
