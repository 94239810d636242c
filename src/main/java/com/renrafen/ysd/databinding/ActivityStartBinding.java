/*
 * Gives typed access to six views of activity_start: an ImageView, a LinearLayout, a RecyclerView
 * and three TextViews. It also supplies the usual inflate and bind factories. Calls without a
 * component route to the deprecated component-taking overloads with DataBindingUtil's default.
 * Those overloads pass the activity_start layout to ViewDataBinding, which creates the concrete
 * subclass and fills the fields through the protected constructor.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrafen.ysd.R;

/**
 * Typed handle on the views of activity_start; every field is fixed at construction.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final RecyclerView rcPermission;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNotAgree;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * The parameter order must match the order in which the subclass passes its mapped views.
   * Swapping two TextView parameters would still compile but would wire tvAgree to the wrong view.
   */
  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, LinearLayout layoutPermission, RecyclerView rcPermission, TextView tvAgree,
      TextView tvNotAgree, TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.layoutPermission = layoutPermission;
    this.rcPermission = rcPermission;
    this.tvAgree = tvAgree;
    this.tvNotAgree = tvNotAgree;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so component-less callers never touch the deprecated parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the root's XML layout parameters are not applied until the caller attaches
    // it.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  public static ActivityStartBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout resolving to this binding type.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
