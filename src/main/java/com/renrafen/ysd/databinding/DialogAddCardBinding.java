/*
 * Holds the ten views of dialog_add_card: an AddSubUtils widget, two ImageViews, a RecyclerView
 * and six TextViews. It provides factories that inflate that layout or wrap an existing view.
 * Default-component overloads delegate to deprecated ones that give the dialog_add_card layout to
 * ViewDataBinding. ViewDataBinding then constructs the concrete subclass, which fills these fields
 * through the protected constructor.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrafen.ysd.R;
import com.renrafen.ysd.widget.AddSubUtils;

/**
 * Typed handle on the views of dialog_add_card; every field is fixed at construction.
 */
public abstract class DialogAddCardBinding extends ViewDataBinding {
  /**
   * Typed as the app's own AddSubUtils widget, so the view under add_sub must be that class or a
   * subclass, or the cast in the subclass constructor fails.
   */
  @NonNull
  public final AddSubUtils addSub;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rcSpace;

  @NonNull
  public final TextView tvAddCar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvSpace1Text;

  @NonNull
  public final TextView tvStockNum;

  /**
   * Ten view parameters in a fixed order. The subclass must pass its slots in exactly this order,
   * because the six TextView parameters share a type and a mix-up would not be caught when
   * compiling.
   */
  protected DialogAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddSubUtils addSub, ImageView ivClose, ImageView ivLogo, RecyclerView rcSpace,
      TextView tvAddCar, TextView tvName, TextView tvPrice, TextView tvSpace, TextView tvSpace1Text,
      TextView tvStockNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSub = addSub;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.rcSpace = rcSpace;
    this.tvAddCar = tvAddCar;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSpace = tvSpace;
    this.tvSpace1Text = tvSpace1Text;
    this.tvStockNum = tvStockNum;
  }

  @NonNull
  public static DialogAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree joins root or only borrows its layout parameters.
    return ViewDataBinding.<DialogAddCardBinding>inflateInternal(inflater, R.layout.dialog_add_card, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout parameters are dropped until the caller
    // attaches the view.
    return ViewDataBinding.<DialogAddCardBinding>inflateInternal(inflater, R.layout.dialog_add_card, null, false, component);
  }

  public static DialogAddCardBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout mapping to this binding type.
    return (DialogAddCardBinding)bind(component, view, R.layout.dialog_add_card);
  }
}
