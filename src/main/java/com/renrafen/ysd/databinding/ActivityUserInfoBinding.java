/*
 * Exposes the views of the activity_user_info layout, namely the rounded head image, three
 * clickable-looking rows and the nickname and phone texts, as final public fields. The static
 * inflate and bind factories all end in a ViewDataBinding helper keyed by
 * R.layout.activity_user_info, which builds the concrete subclass that fills the fields through
 * the protected constructor. The overloads without a component argument pass DataBindingUtil's
 * default component.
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
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayout layoutUserAddress;

  @NonNull
  public final LinearLayout layoutUserLogo;

  @NonNull
  public final LinearLayout layoutUserName;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Subclasses must pass the views in this exact order, since each argument is copied unchecked
   * into the same-named field.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivUserHead, LinearLayout layoutUserAddress, LinearLayout layoutUserLogo,
      LinearLayout layoutUserName, TextView tvUserNickname, TextView tvUserPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserHead = ivUserHead;
    this.layoutUserAddress = layoutUserAddress;
    this.layoutUserLogo = layoutUserLogo;
    this.layoutUserName = layoutUserName;
    this.tvUserNickname = tvUserNickname;
    this.tvUserPhone = tvUserPhone;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new root is added to the given parent, which also supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding the mapper builds, so it must match this class for the
    // returned type to be right.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  /**
   * Attaches to a tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of activity_user_info.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
