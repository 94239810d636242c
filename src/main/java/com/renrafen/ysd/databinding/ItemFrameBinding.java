/*
 * Binds the item_frame layout to typed fields. inflate builds the view tree detached, optionally
 * adds it to the parent, then hands the root to bind. bind looks up the logo image and the name,
 * number and price texts by id and builds the holder. Every field is final and set once in the
 * private constructor, so an instance exists only when all four child views were found. A failed
 * lookup ends in a NullPointerException that names the missing id, and no half-filled binding is
 * ever returned.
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

public final class ItemFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFrameLogo;

  @NonNull
  public final TextView tvFrameName;

  @NonNull
  public final TextView tvFrameNum;

  @NonNull
  public final TextView tvFramePrice;

  private ItemFrameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFrameLogo,
      @NonNull TextView tvFrameName, @NonNull TextView tvFrameNum,
      @NonNull TextView tvFramePrice) {
    this.rootView = rootView;
    this.ivFrameLogo = ivFrameLogo;
    this.tvFrameName = tvFrameName;
    this.tvFrameNum = tvFrameNum;
    this.tvFramePrice = tvFramePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a root with no parent and no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrameBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_frame_logo;
      ImageView ivFrameLogo = rootView.findViewById(id);
      if (ivFrameLogo == null) {
        break missingId;
      }

      id = R.id.tv_frame_name;
      TextView tvFrameName = rootView.findViewById(id);
      if (tvFrameName == null) {
        break missingId;
      }

      id = R.id.tv_frame_num;
      TextView tvFrameNum = rootView.findViewById(id);
      if (tvFrameNum == null) {
        break missingId;
      }

      id = R.id.tv_frame_price;
      TextView tvFramePrice = rootView.findViewById(id);
      if (tvFramePrice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four lookups succeeded.
      return new ItemFrameBinding((ConstraintLayout) rootView, ivFrameLogo, tvFrameName, tvFrameNum,
          tvFramePrice);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
