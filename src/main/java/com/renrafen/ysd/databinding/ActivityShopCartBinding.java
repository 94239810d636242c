/*
 * Exposes the one FrameLayout of activity_shop_cart and offers static factories that either
 * inflate that layout or wrap a view already inflated from it. Each overload without a component
 * forwards to its deprecated twin, passing DataBindingUtil's default component. Those twins hand
 * the layout to ViewDataBinding, which creates the concrete subclass and fills the field.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrafen.ysd.R;

/**
 * Typed handle on the views of activity_shop_cart; every field is fixed at construction.
 */
public abstract class ActivityShopCartBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Subclasses pass in the view they located, and it is stored once here.
   */
  protected ActivityShopCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
  }

  @NonNull
  public static ActivityShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component makes this overload behave exactly like the four-argument
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShopCartBinding>inflateInternal(inflater, R.layout.activity_shop_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree is inflated detached, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityShopCartBinding>inflateInternal(inflater, R.layout.activity_shop_cart, null, false, component);
  }

  public static ActivityShopCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout resolving to this binding type.
    return (ActivityShopCartBinding)bind(component, view, R.layout.activity_shop_cart);
  }
}
