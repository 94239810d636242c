/*
 * Exposes the activity_evaluate layout's RecyclerView and TextView as final fields, set once by
 * the protected constructor. An instance comes from a static inflate method, which inflates the
 * layout, or from bind, which wraps a view already inflated from it. The overloads without a
 * component argument take DataBindingUtil's default component and delegate.
 * ActivityEvaluateBindingImpl locates both views and hands them to the constructor.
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

public abstract class ActivityEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvOk;

  /**
   * Takes the views already found by the subclass, in the order rcView then tvOk.
   */
  protected ActivityEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcView, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcView = rcView;
    this.tvOk = tvOk;
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root is used only for layout parameters unless attachToRoot is true, in which case the new
    // tree is added to it.
    return ViewDataBinding.<ActivityEvaluateBinding>inflateInternal(inflater, R.layout.activity_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityEvaluateBinding>inflateInternal(inflater, R.layout.activity_evaluate, null, false, component);
  }

  public static ActivityEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the plain ViewDataBinding returned by the inherited bind to this layout's binding
    // type.
    return (ActivityEvaluateBinding)bind(component, view, R.layout.activity_evaluate);
  }
}
