/*
 * Gives typed access to the SwipeRefreshLayout layoutRefresh, the RecyclerView rcView and the add
 * label tvAdd of activity_address_list. New views come from the inflate overloads through
 * inflateInternal, and bind wraps a tree already inflated from that layout. Both return the
 * concrete subclass, which fills the three fields; overloads lacking a component use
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrafen.ysd.R;

/**
 * Typed handle on the views of activity_address_list; every field is fixed at construction.
 */
public abstract class ActivityAddressListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvAdd;

  /**
   * Fields are final and set once here, from views the subclass found by id.
   */
  protected ActivityAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout layoutRefresh, RecyclerView rcView, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRefresh = layoutRefresh;
    this.rcView = rcView;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false supplies layout params to the inflated root without
    // attaching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent, so the caller must add getRoot().
    return ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, null, false, component);
  }

  public static ActivityAddressListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from activity_address_list rather than creating new ones.
    return (ActivityAddressListBinding)bind(component, view, R.layout.activity_address_list);
  }
}
