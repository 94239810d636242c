/*
 * Binds the item_new_goods_list layout, a FrameLayout root with two images and two text views, to
 * final fields. inflate builds the view tree and hands it to bind. bind finds each child by ID
 * under the given root and throws with the resource name of the first one it cannot find. The
 * result exposes the children as public fields and the root through getRoot.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrafen.ysd.R;

public final class ItemNewGoodsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAddCar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Reachable only through bind, so every stored view is known to be non-null.
   */
  private ItemNewGoodsListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAddCar,
      @NonNull ImageView ivLogo, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivAddCar = ivAddCar;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the new root; the parent still
    // supplies layout params, and attachment, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_new_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewGoodsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemNewGoodsListBinding((FrameLayout) rootView, ivAddCar, ivLogo, tvName, tvPrice);
    }
    // id is left at the lookup that failed, e.g. R.id.tv_price when only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
