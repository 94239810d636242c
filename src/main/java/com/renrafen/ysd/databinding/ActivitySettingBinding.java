/*
 * Exposes the activity_setting screen as eight final fields: four LinearLayout rows
 * (layoutCleanCache, layoutDestroy, layoutSuggest, layoutVersion) and four TextViews (tvCache,
 * tvLogout, tvNewVersion, tvVersion). It also provides static factories that inflate the layout or
 * wrap an existing root. Calls that omit a component use DataBindingUtil's default, and every path
 * ends in inflateInternal or ViewDataBinding.bind with R.layout.activity_setting. A subclass
 * constructor assigns the fields once.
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

import com.renrafen.ysd.R;

/**
 * Typed handle on the views of activity_setting; every field is fixed at construction.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutCleanCache;

  @NonNull
  public final LinearLayout layoutDestroy;

  @NonNull
  public final LinearLayout layoutSuggest;

  @NonNull
  public final LinearLayout layoutVersion;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters run in name order. That is why ActivitySettingBindingImpl passes slots 4, 7, 6, 1,
   * 5, 8, 2, 3 rather than 1 to 8, so new views must be slotted into this list and that call
   * together.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutCleanCache, LinearLayout layoutDestroy, LinearLayout layoutSuggest,
      LinearLayout layoutVersion, TextView tvCache, TextView tvLogout, TextView tvNewVersion,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCleanCache = layoutCleanCache;
    this.layoutDestroy = layoutDestroy;
    this.layoutSuggest = layoutSuggest;
    this.layoutVersion = layoutVersion;
    this.tvCache = tvCache;
    this.tvLogout = tvLogout;
    this.tvNewVersion = tvNewVersion;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind finds or creates for view. view must come from
    // activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
