/*
 * Binds the item_shop_car layout, whose root is a SwipeMenuLayout holding an AddSubUtils control,
 * three images and four text views. Callers inflate it or pass an existing view to bind. bind
 * resolves the children by ID in order and throws, naming the first one missing. The root is
 * exposed twice, through getRoot and through the swipeMenuLayout field, and both refer to the same
 * object.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrafen.ysd.R;
import com.renrafen.ysd.widget.AddSubUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemShopCarBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final AddSubUtils addSub;

  /**
   * Typed as a TextView; bind looks up iv_delete with that same type.
   */
  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final ImageView ivGoodsLogo;

  @NonNull
  public final ImageView ivGoodsState;

  @NonNull
  public final ImageView ivSelectBtn;

  /**
   * Same object as rootView; bind does no lookup for it, so it can never cause the missing-view
   * error.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSpec;

  /**
   * Takes rootView and swipeMenuLayout as separate arguments, though bind passes the same view for
   * both.
   */
  private ItemShopCarBinding(@NonNull SwipeMenuLayout rootView, @NonNull AddSubUtils addSub,
      @NonNull TextView ivDelete, @NonNull ImageView ivGoodsLogo, @NonNull ImageView ivGoodsState,
      @NonNull ImageView ivSelectBtn, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsSpec) {
    this.rootView = rootView;
    this.addSub = addSub;
    this.ivDelete = ivDelete;
    this.ivGoodsLogo = ivGoodsLogo;
    this.ivGoodsState = ivGoodsState;
    this.ivSelectBtn = ivSelectBtn;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSpec = tvGoodsSpec;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the SwipeMenuLayout root, which bind casts.
    View root = inflater.inflate(R.layout.item_shop_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_sub;
      // findViewById is generic, so the cast happens at this assignment; a view with this ID of
      // another class throws ClassCastException here.
      AddSubUtils addSub = rootView.findViewById(id);
      if (addSub == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      TextView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_goods_logo;
      ImageView ivGoodsLogo = rootView.findViewById(id);
      if (ivGoodsLogo == null) {
        break missingId;
      }

      id = R.id.iv_goods_state;
      ImageView ivGoodsState = rootView.findViewById(id);
      if (ivGoodsState == null) {
        break missingId;
      }

      id = R.id.iv_select_btn;
      ImageView ivSelectBtn = rootView.findViewById(id);
      if (ivSelectBtn == null) {
        break missingId;
      }

      // Uses the root itself rather than searching for it. The cast throws ClassCastException if
      // the root is not a SwipeMenuLayout, before the remaining text views are looked up.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_spec;
      TextView tvGoodsSpec = rootView.findViewById(id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      // Casts rootView again for the private root field; it is the same object as swipeMenuLayout.
      return new ItemShopCarBinding((SwipeMenuLayout) rootView, addSub, ivDelete, ivGoodsLogo,
          ivGoodsState, ivSelectBtn, swipeMenuLayout, tvGoodsName, tvGoodsPrice, tvGoodsSpec);
    }
    // id still holds the ID of the failed lookup, because each step assigns id before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
