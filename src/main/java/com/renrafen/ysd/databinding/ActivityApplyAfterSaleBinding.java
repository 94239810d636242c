/*
 * Gives typed access to the RecyclerView rcView and the TextView tvOk of
 * activity_apply_after_sale. The inflate overloads create fresh views through inflateInternal, and
 * bind adopts views that are already inflated; either way the concrete subclass is returned with
 * both fields filled. Variants without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrafen.ysd.R;

/**
 * Typed handle on the views of activity_apply_after_sale; every field is fixed at construction.
 */
public abstract class ActivityApplyAfterSaleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvOk;

  /**
   * Both fields are final and are assigned only here, from views located by id.
   */
  protected ActivityApplyAfterSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcView, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcView = rcView;
    this.tvOk = tvOk;
  }

  @NonNull
  public static ActivityApplyAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root takes layout params from root when one is given but stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyAfterSaleBinding>inflateInternal(inflater, R.layout.activity_apply_after_sale, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches getRoot() itself.
    return ViewDataBinding.<ActivityApplyAfterSaleBinding>inflateInternal(inflater, R.layout.activity_apply_after_sale, null, false, component);
  }

  public static ActivityApplyAfterSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyAfterSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // Adopts a view tree already inflated from activity_apply_after_sale.
    return (ActivityApplyAfterSaleBinding)bind(component, view, R.layout.activity_apply_after_sale);
  }
}
