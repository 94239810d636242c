/*
 * Binds the item_goods_details layout, whose root is itself the single ImageView. bind therefore
 * makes no child lookups and cannot fail for a missing id. rootView and ivImg are the same object,
 * reachable through getRoot and through the ivImg field.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrafen.ysd.R;

import java.util.Objects;

public final class ItemGoodsDetailsBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImg;

  private ItemGoodsDetailsBinding(@NonNull ImageView rootView, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailsBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is the only null guard; a null root throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the layout's root is not an ImageView.
    ImageView ivImg = (ImageView) rootView;

    return new ItemGoodsDetailsBinding((ImageView) rootView, ivImg);
  }
}
