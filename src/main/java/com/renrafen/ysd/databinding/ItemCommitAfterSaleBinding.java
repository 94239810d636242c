/*
 * Binds the item_commit_after_sale layout, the largest of these: thirteen child views under a
 * ConstraintLayout root, among them an AddSubUtils widget, an EditText, a RecyclerView and several
 * text views. inflate creates the tree and delegates to bind. bind looks up each id in the order
 * the fields are declared and either builds the binding with all thirteen present or throws a
 * NullPointerException naming the first missing id. Callers then reach the views through the
 * public final fields, and getRoot gives the root for adding to a container.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrafen.ysd.R;
import com.renrafen.ysd.widget.AddSubUtils;

public final class ItemCommitAfterSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddSubUtils addSub;

  @NonNull
  public final EditText etOtherMark;

  @NonNull
  public final ImageView ivGoodsLogo;

  @NonNull
  public final RecyclerView rcImg;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvImgHint;

  @NonNull
  public final TextView tvImgText;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonText;

  @NonNull
  public final TextView tvReturnNum;

  @NonNull
  public final TextView tvSendNum;

  @NonNull
  public final View vLine;

  private ItemCommitAfterSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddSubUtils addSub, @NonNull EditText etOtherMark, @NonNull ImageView ivGoodsLogo,
      @NonNull RecyclerView rcImg, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsSpec,
      @NonNull TextView tvImgHint, @NonNull TextView tvImgText, @NonNull TextView tvReason,
      @NonNull TextView tvReasonText, @NonNull TextView tvReturnNum, @NonNull TextView tvSendNum,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.addSub = addSub;
    this.etOtherMark = etOtherMark;
    this.ivGoodsLogo = ivGoodsLogo;
    this.rcImg = rcImg;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvImgHint = tvImgHint;
    this.tvImgText = tvImgText;
    this.tvReason = tvReason;
    this.tvReasonText = tvReasonText;
    this.tvReturnNum = tvReturnNum;
    this.tvSendNum = tvSendNum;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommitAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; false keeps the inflater from attaching, and the
    // explicit addView below does it instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_commit_after_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommitAfterSaleBinding bind(@NonNull View rootView) {
    // id holds the last id looked up; with thirteen checks in order, a layout missing only
    // tv_send_num passes the first eleven and leaves id = R.id.tv_send_num for the error.
    int id;
    missingId: {
      id = R.id.add_sub;
      // The lookup is typed to AddSubUtils, so a view with this id of another class throws
      // ClassCastException instead of the missing-view error.
      AddSubUtils addSub = rootView.findViewById(id);
      if (addSub == null) {
        break missingId;
      }

      id = R.id.et_other_mark;
      EditText etOtherMark = rootView.findViewById(id);
      if (etOtherMark == null) {
        break missingId;
      }

      id = R.id.iv_goods_logo;
      ImageView ivGoodsLogo = rootView.findViewById(id);
      if (ivGoodsLogo == null) {
        break missingId;
      }

      id = R.id.rc_img;
      // rcImg is only found here; this class sets no adapter or layout manager on it.
      RecyclerView rcImg = rootView.findViewById(id);
      if (rcImg == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_spec;
      TextView tvGoodsSpec = rootView.findViewById(id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      id = R.id.tv_img_hint;
      TextView tvImgHint = rootView.findViewById(id);
      if (tvImgHint == null) {
        break missingId;
      }

      id = R.id.tv_img_text;
      TextView tvImgText = rootView.findViewById(id);
      if (tvImgText == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_text;
      TextView tvReasonText = rootView.findViewById(id);
      if (tvReasonText == null) {
        break missingId;
      }

      id = R.id.tv_return_num;
      TextView tvReturnNum = rootView.findViewById(id);
      if (tvReturnNum == null) {
        break missingId;
      }

      id = R.id.tv_send_num;
      TextView tvSendNum = rootView.findViewById(id);
      if (tvSendNum == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is reported only after every child
      // lookup has succeeded.
      return new ItemCommitAfterSaleBinding((ConstraintLayout) rootView, addSub, etOtherMark,
          ivGoodsLogo, rcImg, tvGoodsName, tvGoodsSpec, tvImgHint, tvImgText, tvReason,
          tvReasonText, tvReturnNum, tvSendNum, vLine);
    }
    // Runs only after a break, and getResourceName gives the full resource name of the missing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
