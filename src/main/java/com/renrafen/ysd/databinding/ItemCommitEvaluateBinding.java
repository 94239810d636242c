/*
 * Binds the item_commit_evaluate layout: a YEditText, an image, a RecyclerView, three text views,
 * an AppCompatTextView and a divider view under a ConstraintLayout root. The inflate overloads
 * create the tree and call bind. bind looks up the eight ids in order and stops at the first one
 * that is absent, throwing a NullPointerException with that id's resource name; otherwise it
 * returns a binding with every field set.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrafen.ysd.R;
import com.renrafen.ysd.widget.YEditText;

public final class ItemCommitEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YEditText etEvaluate;

  @NonNull
  public final ImageView ivGoodsLogo;

  @NonNull
  public final RecyclerView rcImg;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, and only with non-null views, so the fields never need null checks.
   */
  private ItemCommitEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull YEditText etEvaluate, @NonNull ImageView ivGoodsLogo, @NonNull RecyclerView rcImg,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsSpec,
      @NonNull AppCompatTextView tvNum, @NonNull View vLine) {
    this.rootView = rootView;
    this.etEvaluate = etEvaluate;
    this.ivGoodsLogo = ivGoodsLogo;
    this.rcImg = rcImg;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvNum = tvNum;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommitEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commit_evaluate, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommitEvaluateBinding bind(@NonNull View rootView) {
    // Updated before each of the eight lookups; for example, if et_evaluate exists but
    // iv_goods_logo does not, the break leaves id = R.id.iv_goods_logo.
    int id;
    missingId: {
      id = R.id.et_evaluate;
      // Typed as YEditText, so a view with this id of another class throws ClassCastException on
      // assignment.
      YEditText etEvaluate = rootView.findViewById(id);
      if (etEvaluate == null) {
        break missingId;
      }

      id = R.id.iv_goods_logo;
      ImageView ivGoodsLogo = rootView.findViewById(id);
      if (ivGoodsLogo == null) {
        break missingId;
      }

      id = R.id.rc_img;
      RecyclerView rcImg = rootView.findViewById(id);
      if (rcImg == null) {
        break missingId;
      }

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

      id = R.id.tv_num;
      AppCompatTextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // All eight views were found, and the cast of the root to ConstraintLayout is the last step
      // that can fail.
      return new ItemCommitEvaluateBinding((ConstraintLayout) rootView, etEvaluate, ivGoodsLogo,
          rcImg, tvGoodsName, tvGoodsPrice, tvGoodsSpec, tvNum, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
