/*
 * Binds the item_category_right layout: six child views (two images, three text views and a
 * divider view) are found under a ConstraintLayout root and kept as public final fields. inflate
 * builds the view tree and calls bind. bind checks the ids in declaration order and throws on the
 * first one that is absent, so it never returns a binding with a missing view.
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

public final class ItemCategoryRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddCar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final View vLine;

  private ItemCategoryRightBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddCar,
      @NonNull ImageView ivLogo, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAddCar = ivAddCar;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent;
    // attaching, if asked, happens right after through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add_car;
      // findViewById returns a type inferred from the variable, so a view with this id that is not
      // an ImageView throws ClassCastException here instead of the missing-view error.
      ImageView ivAddCar = rootView.findViewById(id);
      if (ivAddCar == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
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

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemCategoryRightBinding((ConstraintLayout) rootView, ivAddCar, ivLogo, tvName,
          tvPrice, tvPriceUnit, vLine);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
