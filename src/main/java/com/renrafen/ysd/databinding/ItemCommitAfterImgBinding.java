/*
 * Binds the item_commit_after_img layout, holding two image views and a LinearLayout found under
 * its ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * checks iv_delete, iv_logo and layout_add in that order, and the first missing one stops the
 * search and is reported by resource name in a NullPointerException.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrafen.ysd.R;

public final class ItemCommitAfterImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutAdd;

  private ItemCommitAfterImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivLogo, @NonNull LinearLayout layoutAdd) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivLogo = ivLogo;
    this.layoutAdd = layoutAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root view the binding was built from, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemCommitAfterImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitAfterImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commit_after_img, parent, false);
    // Attaching is explicit and happens before bind, so if bind then throws, the incomplete view
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommitAfterImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_add;
      // The assignment target fixes the expected type, so a layout_add view that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout layoutAdd = rootView.findViewById(id);
      if (layoutAdd == null) {
        break missingId;
      }

      return new ItemCommitAfterImgBinding((ConstraintLayout) rootView, ivDelete, ivLogo,
          layoutAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
