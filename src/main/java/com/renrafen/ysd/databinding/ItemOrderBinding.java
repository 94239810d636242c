/*
 * Collects the nine child views of the item_order layout under a FrameLayout root: a nested
 * RecyclerView and eight text views. inflate creates the view tree and passes it on. bind resolves
 * every child by ID in a fixed order and either returns a fully populated instance or throws,
 * naming the first ID it could not resolve. Fields are final and set once in the constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrafen.ysd.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcGoods;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvOperate1;

  @NonNull
  public final TextView tvOperate2;

  @NonNull
  public final TextView tvOrderHint;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes all nine views already checked by bind; the parameter order matches the call at the end
   * of bind.
   */
  private ItemOrderBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rcGoods,
      @NonNull TextView tvGoodsNum, @NonNull TextView tvOperate1, @NonNull TextView tvOperate2,
      @NonNull TextView tvOrderHint, @NonNull TextView tvPrice, @NonNull TextView tvPriceText,
      @NonNull TextView tvState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rcGoods = rcGoods;
    this.tvGoodsNum = tvGoodsNum;
    this.tvOperate1 = tvOperate1;
    this.tvOperate2 = tvOperate2;
    this.tvOrderHint = tvOrderHint;
    this.tvPrice = tvPrice;
    this.tvPriceText = tvPriceText;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes that need a parent, such as its width and
    // height, are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is the FrameLayout root; with true the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below without
    // nesting nine ifs.
    missingId: {
      id = R.id.rc_goods;
      RecyclerView rcGoods = rootView.findViewById(id);
      if (rcGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView tvGoodsNum = rootView.findViewById(id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_operate1;
      TextView tvOperate1 = rootView.findViewById(id);
      if (tvOperate1 == null) {
        break missingId;
      }

      id = R.id.tv_operate2;
      TextView tvOperate2 = rootView.findViewById(id);
      if (tvOperate2 == null) {
        break missingId;
      }

      id = R.id.tv_order_hint;
      TextView tvOrderHint = rootView.findViewById(id);
      if (tvOrderHint == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_text;
      TextView tvPriceText = rootView.findViewById(id);
      if (tvPriceText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ItemOrderBinding((FrameLayout) rootView, rcGoods, tvGoodsNum, tvOperate1,
          tvOperate2, tvOrderHint, tvPrice, tvPriceText, tvState, tvTime);
    }
    // Turns the numeric ID into its resource name, e.g. "com.renrafen.ysd:id/tv_time", so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout and ID mismatch thus fails here, at bind time, rather than later on first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
