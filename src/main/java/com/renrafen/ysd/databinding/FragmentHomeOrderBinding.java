/*
 * Holds typed references to the three views with ids in fragment_home_order, a TabLayout, a
 * CustomToolBar and a ViewPager, and gives the same inflate and bind factories as the other
 * bindings, each going through ViewDataBinding for R.layout.fragment_home_order with the default
 * component unless one is passed.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renrafen.ysd.R;
import com.renrafen.ysd.app.widget.CustomToolBar;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHomeOrderBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout orderTab;

  @NonNull
  public final CustomToolBar orderToolbar;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Field order here differs from slot order in FragmentHomeOrderBindingImpl: orderTab comes first
   * but sits in slot 2, so the subclass must cast by slot, not by position.
   */
  protected FragmentHomeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout orderTab, CustomToolBar orderToolbar, ViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderTab = orderTab;
    this.orderToolbar = orderToolbar;
    this.viewPage = viewPage;
  }

  @NonNull
  public static FragmentHomeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil's default component is null until an app sets one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the new root is added to parent; with false, a non-null parent only
    // supplies layout params.
    return ViewDataBinding.<FragmentHomeOrderBinding>inflateInternal(inflater, R.layout.fragment_home_order, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHomeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root gets no container layout params and the caller must attach it.
    return ViewDataBinding.<FragmentHomeOrderBinding>inflateInternal(inflater, R.layout.fragment_home_order, null, false, component);
  }

  public static FragmentHomeOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from fragment_home_order.
    return (FragmentHomeOrderBinding)bind(component, view, R.layout.fragment_home_order);
  }
}
