/*
 * Holds the RecyclerView of activity_new_goods as its only view field and supplies static inflate
 * and bind helpers for that layout. The overloads without a component delegate to the deprecated
 * ones with DataBindingUtil's default component. Those in turn call inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_new_goods. ActivityNewGoodsBindingImpl passes the
 * layout's root view itself as rcGoodsList.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrafen.ysd.R;

/**
 * Typed handle on the views of activity_new_goods; every field is fixed at construction.
 */
public abstract class ActivityNewGoodsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcGoodsList;

  /**
   * rcGoodsList must be non-null. The subclass supplies the layout's root view here, because that
   * root is the list.
   */
  protected ActivityNewGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcGoodsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcGoodsList = rcGoodsList;
  }

  @NonNull
  public static ActivityNewGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewGoodsBinding>inflateInternal(inflater, R.layout.activity_new_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attach is false, so the caller is responsible for adding the returned
    // root view to a container.
    return ViewDataBinding.<ActivityNewGoodsBinding>inflateInternal(inflater, R.layout.activity_new_goods, null, false, component);
  }

  public static ActivityNewGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind finds or creates for view to this type.
    return (ActivityNewGoodsBinding)bind(component, view, R.layout.activity_new_goods);
  }
}
