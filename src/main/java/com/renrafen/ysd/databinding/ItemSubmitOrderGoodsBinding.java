/*
 * Binds the item_submit_order_goods layout: a ConstraintLayout root holding an image, three text
 * views and a plain View named vLine. inflate builds the tree and delegates to bind. bind finds
 * the five children in order and throws, naming the first missing ID. The root is also exposed as
 * itemGoodsRoot, set from the same view.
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

public final class ItemSubmitOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and as the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemGoodsRoot;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed only as View, so a view of any class with ID v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ItemSubmitOrderGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemGoodsRoot, @NonNull ImageView iv, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull View vLine) {
    this.rootView = rootView;
    this.itemGoodsRoot = itemGoodsRoot;
    this.iv = iv;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the ConstraintLayout root rather than the parent.
    View root = inflater.inflate(R.layout.item_submit_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitOrderGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself with no lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any ID is checked.
      ConstraintLayout itemGoodsRoot = (ConstraintLayout) rootView;

      // Checks run in order: iv, tv_count, tv_name, tv_price, v_line. E.g. if tv_count and v_line
      // are both absent, the error names tv_count.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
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

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemSubmitOrderGoodsBinding((ConstraintLayout) rootView, itemGoodsRoot, iv,
          tvCount, tvName, tvPrice, vLine);
    }
    // Reached only by a break, with id holding the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
