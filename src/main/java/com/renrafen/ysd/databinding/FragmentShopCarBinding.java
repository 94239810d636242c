/*
 * Gives fragment_shop_car's views as typed final fields, plus static ways to get a binding: the
 * inflate overloads inflate the layout and bind it, and bind wraps a view that was already
 * inflated. Each path ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_shop_car, which picks the concrete binding class that calls the protected
 * constructor with the views it found by id.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrafen.ysd.R;
import com.renrafen.ysd.app.widget.CustomToolBar;

/**
 * Typed handle on the views of fragment_shop_car; every field is fixed at construction.
 */
public abstract class FragmentShopCarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rcShopCar;

  @NonNull
  public final CustomToolBar shopToolbar;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGo;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields; the views
   * arrive already found in the inflated layout and are stored unchanged.
   */
  protected FragmentShopCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutEmpty, SwipeRefreshLayout layoutRefresh, RecyclerView rcShopCar,
      CustomToolBar shopToolbar, TextView tvAllPrice, TextView tvAllSelect, TextView tvCommit,
      TextView tvGo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.layoutRefresh = layoutRefresh;
    this.rcShopCar = rcShopCar;
    this.shopToolbar = shopToolbar;
    this.tvAllPrice = tvAllPrice;
    this.tvAllSelect = tvAllSelect;
    this.tvCommit = tvCommit;
    this.tvGo = tvGo;
  }

  @NonNull
  public static FragmentShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view; with
    // true the inflated layout is added to root.
    return ViewDataBinding.<FragmentShopCarBinding>inflateInternal(inflater, R.layout.fragment_shop_car, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no container layout params until it is added to
    // one.
    return ViewDataBinding.<FragmentShopCarBinding>inflateInternal(inflater, R.layout.fragment_shop_car, null, false, component);
  }

  public static FragmentShopCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_shop_car; the cast assumes the binding
    // found for that layout is this type.
    return (FragmentShopCarBinding)bind(component, view, R.layout.fragment_shop_car);
  }
}
