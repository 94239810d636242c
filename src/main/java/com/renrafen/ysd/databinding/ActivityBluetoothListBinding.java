/*
 * Gives typed access to the two views of the activity_bluetooth_list layout, a RecyclerView and a
 * TextView, kept in final fields that the protected constructor sets once. Callers get an instance
 * by inflating the layout with a static inflate method or by wrapping an already inflated view
 * with bind. The overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated ones. ActivityBluetoothListBindingImpl finds the two
 * views and passes them up.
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

public abstract class ActivityBluetoothListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvScan;

  /**
   * The caller must already have found both views, and the fields are final, so a view cannot be
   * swapped after construction.
   */
  protected ActivityBluetoothListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcView, TextView tvScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcView = rcView;
    this.tvScan = tvScan;
  }

  @NonNull
  public static ActivityBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree stays
    // unattached.
    return ViewDataBinding.<ActivityBluetoothListBinding>inflateInternal(inflater, R.layout.activity_bluetooth_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the layout's root gets no layout parameters from a container
    // and is attached nowhere.
    return ViewDataBinding.<ActivityBluetoothListBinding>inflateInternal(inflater, R.layout.activity_bluetooth_list, null, false, component);
  }

  public static ActivityBluetoothListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBluetoothListBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, so the cast narrows it to this layout's
    // type.
    return (ActivityBluetoothListBinding)bind(component, view, R.layout.activity_bluetooth_list);
  }
}
