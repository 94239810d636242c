/*
 * Binds the item_limit_goods layout: a ConstraintLayout root, also exposed as itemLayoutRoot,
 * holding the ivAddCar and ivLogo images and four texts for a limit price, name, price and
 * remaining count. inflate builds the tree detached, optionally attaches it to the parent, and
 * passes the root to bind. bind casts the root first, then resolves six ids in the order
 * iv_add_car, iv_logo, tv_limit_price, tv_name, tv_price, tv_remain_count. The holder is built
 * only when every lookup succeeds; otherwise a NullPointerException reports the first absent id.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrafen.ysd.R;

public final class ItemLimitGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, so the two fields always refer to one view.
   */
  @NonNull
  public final ConstraintLayout itemLayoutRoot;

  @NonNull
  public final ImageView ivAddCar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLimitPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemainCount;

  private ItemLimitGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayoutRoot, @NonNull ImageView ivAddCar,
      @NonNull ImageView ivLogo, @NonNull TextView tvLimitPrice, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvRemainCount) {
    this.rootView = rootView;
    this.itemLayoutRoot = itemLayoutRoot;
    this.ivAddCar = ivAddCar;
    this.ivLogo = ivLogo;
    this.tvLimitPrice = tvLimitPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRemainCount = tvRemainCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_limit_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitGoodsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The root alias comes from a cast, so it never sets id or takes the missing-view path. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout itemLayoutRoot = (ConstraintLayout) rootView;

      id = R.id.iv_add_car;
      ImageView ivAddCar = rootView.findViewById(id);
      if (ivAddCar == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // tv_limit_price and tv_price are separate ids, and both must exist for the binding to
      // succeed.
      id = R.id.tv_limit_price;
      TextView tvLimitPrice = rootView.findViewById(id);
      if (tvLimitPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remain_count;
      TextView tvRemainCount = rootView.findViewById(id);
      if (tvRemainCount == null) {
        break missingId;
      }

      return new ItemLimitGoodsBinding((ConstraintLayout) rootView, itemLayoutRoot, ivAddCar,
          ivLogo, tvLimitPrice, tvName, tvPrice, tvRemainCount);
    }
    // Example: with tv_remain_count absent, the five earlier lookups succeed, the last one breaks,
    // and the message names tv_remain_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
