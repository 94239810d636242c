/*
 * Exposes the views of the activity_submit_order layout as typed public fields and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Every factory ends in a ViewDataBinding helper that receives the layout id, and the concrete
 * subclass it produces fills the fields through the protected constructor. The fields cover the
 * address and no-address blocks, the time row, the goods list, the pay-type radio group, the
 * remarks box and the bottom total and commit bar. All fields are final and set once, so they stay
 * valid for the life of the binding.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrafen.ysd.R;

public abstract class ActivitySubmitOrderBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutNoAddress;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final RadioButton rbGb;

  @NonNull
  public final RadioButton rbWx;

  @NonNull
  public final RadioButton rbZfb;

  @NonNull
  public final RecyclerView rcGoodsList;

  @NonNull
  public final RadioGroup rgPayType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressUserName;

  @NonNull
  public final TextView tvAddressUserPhone;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvAllPriceText;

  @NonNull
  public final TextView tvAllPriceUnit;

  @NonNull
  public final ImageView tvArrow;

  @NonNull
  public final ImageView tvArrowNo;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTime;

  /**
   * Only subclasses can call this, and they must pass views from the inflated tree in exactly this
   * parameter order, because each argument is stored unchecked into the field with the same name.
   */
  protected ActivitySubmitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRemarks, RelativeLayout layoutAddress, ConstraintLayout layoutBottom,
      RelativeLayout layoutNoAddress, LinearLayout layoutTime, RadioButton rbGb, RadioButton rbWx,
      RadioButton rbZfb, RecyclerView rcGoodsList, RadioGroup rgPayType, TextView tvAddress,
      TextView tvAddressUserName, TextView tvAddressUserPhone, TextView tvAllPrice,
      TextView tvAllPriceText, TextView tvAllPriceUnit, ImageView tvArrow, ImageView tvArrowNo,
      TextView tvCommit, TextView tvTime) {
    // The parent records the component, the root view and the number of observed local fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemarks = etRemarks;
    this.layoutAddress = layoutAddress;
    this.layoutBottom = layoutBottom;
    this.layoutNoAddress = layoutNoAddress;
    this.layoutTime = layoutTime;
    this.rbGb = rbGb;
    this.rbWx = rbWx;
    this.rbZfb = rbZfb;
    this.rcGoodsList = rcGoodsList;
    this.rgPayType = rgPayType;
    this.tvAddress = tvAddress;
    this.tvAddressUserName = tvAddressUserName;
    this.tvAddressUserPhone = tvAddressUserPhone;
    this.tvAllPrice = tvAllPrice;
    this.tvAllPriceText = tvAllPriceText;
    this.tvAllPriceUnit = tvAllPriceUnit;
    this.tvArrow = tvArrow;
    this.tvArrowNo = tvArrowNo;
    this.tvCommit = tvCommit;
    this.tvTime = tvTime;
  }

  /**
   * The parent is used for layout params, attachToRoot decides whether the new root is added to
   * it, and the component comes from DataBindingUtil's default.
   */
  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the mapper which binding class to build, so it must stay
    // R.layout.activity_submit_order for the cast result to match this type.
    return ViewDataBinding.<ActivitySubmitOrderBinding>inflateInternal(inflater, R.layout.activity_submit_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and it is never
   * attached.
   */
  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<ActivitySubmitOrderBinding>inflateInternal(inflater, R.layout.activity_submit_order, null, false, component);
  }

  /**
   * Used when the view tree already exists, for example a content view inflated from this layout;
   * the default component is supplied.
   */
  public static ActivitySubmitOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the mapper returns the binding for this layout id, so the view passed
    // in must be the root of that layout.
    return (ActivitySubmitOrderBinding)bind(component, view, R.layout.activity_submit_order);
  }
}
