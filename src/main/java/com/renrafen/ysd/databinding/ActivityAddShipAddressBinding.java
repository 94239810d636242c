/*
 * Gives typed access to the entry form of activity_add_ship_address: the etName, etPhone and
 * etDetail inputs, the llProvince row with its tvProvince label, the SwitchCompat sb and the
 * btnAdd button. The inflate overloads create the views through inflateInternal, and bind wraps a
 * tree that already exists; both return the concrete subclass that fills the seven fields.
 * Overloads without a component argument fall back to DataBindingUtil.getDefaultComponent().
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrafen.ysd.R;

/**
 * Typed handle on the views of activity_add_ship_address; every field is fixed at construction.
 */
public abstract class ActivityAddShipAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llProvince;

  @NonNull
  public final SwitchCompat sb;

  @NonNull
  public final TextView tvProvince;

  /**
   * Seven final fields are assigned once; the subclass supplies them in this parameter order,
   * which differs from their slot numbers in sViewsWithIds.
   */
  protected ActivityAddShipAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd, EditText etDetail, EditText etName, EditText etPhone,
      LinearLayout llProvince, SwitchCompat sb, TextView tvProvince) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.etDetail = etDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llProvince = llProvince;
    this.sb = sb;
    this.tvProvince = tvProvince;
  }

  @NonNull
  public static ActivityAddShipAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; passing a parent with attachToRoot false sizes the
    // root from that parent's layout params without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddShipAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddShipAddressBinding>inflateInternal(inflater, R.layout.activity_add_ship_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddShipAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddShipAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with no parent, the caller must add getRoot() itself.
    return ViewDataBinding.<ActivityAddShipAddressBinding>inflateInternal(inflater, R.layout.activity_add_ship_address, null, false, component);
  }

  public static ActivityAddShipAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddShipAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from activity_add_ship_address instead of creating new ones.
    return (ActivityAddShipAddressBinding)bind(component, view, R.layout.activity_add_ship_address);
  }
}
