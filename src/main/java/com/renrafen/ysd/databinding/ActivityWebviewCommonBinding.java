/*
 * Exposes the views of the activity_webview_common layout as final public fields: a swipe-refresh
 * container, the root LinearLayout, a WebView and a progress bar. Static inflate and bind
 * factories pass R.layout.activity_webview_common to ViewDataBinding helpers, which build the
 * concrete subclass that fills these fields through the protected constructor.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrafen.ysd.R;

public abstract class ActivityWebviewCommonBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  /**
   * Unlike the other fields, this one holds the layout's root view itself.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Subclasses must pass the views in this order, because each argument is copied unchecked into
   * the same-named field.
   */
  protected ActivityWebviewCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout layoutRefresh, LinearLayout layoutRoot,
      WebView mWebView, ProgressBar progressBar1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRefresh = layoutRefresh;
    this.layoutRoot = layoutRoot;
    this.mWebView = mWebView;
    this.progressBar1 = progressBar1;
  }

  @NonNull
  public static ActivityWebviewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, attachToRoot decides whether the root is added to it, and
    // the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding the mapper builds, which must be this type for the generic
    // call to return correctly.
    return ViewDataBinding.<ActivityWebviewCommonBinding>inflateInternal(inflater, R.layout.activity_webview_common, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewCommonBinding>inflateInternal(inflater, R.layout.activity_webview_common, null, false, component);
  }

  /**
   * Binds to an existing tree inflated from this layout, using the default component.
   */
  public static ActivityWebviewCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of activity_webview_common.
    return (ActivityWebviewCommonBinding)bind(component, view, R.layout.activity_webview_common);
  }
}
