/*
 * Binds the item_goods_info layout, which holds two text views for a key and a value plus five
 * plain views named top, bottom, left, right and mid. inflate produces the tree detached,
 * optionally attaches it, then calls bind. bind resolves all seven ids in the order tv_key,
 * tv_value, v_bottom, v_left, v_mid, v_right, v_top. Any missing id aborts the binding with a
 * NullPointerException that names the first absent one.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrafen.ysd.R;

public final class ItemGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as View, so whatever widget the layout declares with this id is accepted, and callers
   * get only the View API on it.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vMid;

  @NonNull
  public final View vRight;

  @NonNull
  public final View vTop;

  private ItemGoodsInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvKey,
      @NonNull TextView tvValue, @NonNull View vBottom, @NonNull View vLeft, @NonNull View vMid,
      @NonNull View vRight, @NonNull View vTop) {
    this.rootView = rootView;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
    this.vBottom = vBottom;
    this.vLeft = vLeft;
    this.vMid = vMid;
    this.vRight = vRight;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the root unattached even when parent is given; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsInfoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_key;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      // findViewById is generic over View here, so no widget type is checked for the five plain
      // views.
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = rootView.findViewById(id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_mid;
      View vMid = rootView.findViewById(id);
      if (vMid == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = rootView.findViewById(id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // All seven references are non-null by this point; the root cast is the only remaining
      // failure point.
      return new ItemGoodsInfoBinding((ConstraintLayout) rootView, tvKey, tvValue, vBottom, vLeft,
          vMid, vRight, vTop);
    }
    // Example: a layout without v_left passes tv_key, tv_value and v_bottom, then breaks at
    // v_left. It reports v_left even if v_mid is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
