/*
 * Binds the item_goods_comment layout, whose root ConstraintLayout is also exposed as
 * layoutComment. inflate builds the tree detached, optionally attaches it to the parent, then
 * calls bind. bind looks up the user logo, the comment image list, the comment text, the time and
 * the user name, in that order. The first lookup that returns null stops the chain, and its id
 * becomes the exception message. A layout missing several views therefore reports only the
 * earliest one in this order. rootView and layoutComment end up as the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrafen.ysd.R;

public final class ItemGoodsCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommentUserLogo;

  /**
   * Same instance as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutComment;

  @NonNull
  public final RecyclerView rcCommentImg;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommentUserName;

  private ItemGoodsCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommentUserLogo, @NonNull ConstraintLayout layoutComment,
      @NonNull RecyclerView rcCommentImg, @NonNull TextView tvComment,
      @NonNull TextView tvCommentTime, @NonNull TextView tvCommentUserName) {
    this.rootView = rootView;
    this.ivCommentUserLogo = ivCommentUserLogo;
    this.layoutComment = layoutComment;
    this.rcCommentImg = rcCommentImg;
    this.tvComment = tvComment;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentUserName = tvCommentUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCommentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_comment_user_logo;
      ImageView ivCommentUserLogo = rootView.findViewById(id);
      if (ivCommentUserLogo == null) {
        break missingId;
      }

      // No findViewById here, because layout_comment is the root itself. The cast cannot yield
      // null, and id is not updated for it.
      ConstraintLayout layoutComment = (ConstraintLayout) rootView;

      id = R.id.rc_comment_img;
      // findViewById searches the root and all its descendants, so the RecyclerView may sit at any
      // depth. bind sets no adapter or layout manager on it.
      RecyclerView rcCommentImg = rootView.findViewById(id);
      if (rcCommentImg == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_user_name;
      TextView tvCommentUserName = rootView.findViewById(id);
      if (tvCommentUserName == null) {
        break missingId;
      }

      return new ItemGoodsCommentBinding((ConstraintLayout) rootView, ivCommentUserLogo,
          layoutComment, rcCommentImg, tvComment, tvCommentTime, tvCommentUserName);
    }
    // Example: if tv_comment is absent, id holds R.id.tv_comment and the message ends with its
    // resource name, ending in :id/tv_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
