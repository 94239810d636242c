/*
 * Binds the item_start_permission layout: a RelativeLayout root with an icon, a check image and
 * two text views. inflate produces the view and calls bind. bind checks the four children by ID
 * and throws, naming the first absent one. The root is exposed both through getRoot and as
 * itemPermission.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrafen.ysd.R;

public final class ItemStartPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView; bind sets both from the one root view.
   */
  @NonNull
  public final RelativeLayout itemPermission;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvName;

  private ItemStartPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemPermission, @NonNull ImageView ivCheck,
      @NonNull ImageView ivIcon, @NonNull TextView tvExplain, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemPermission = itemPermission;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.tvExplain = tvExplain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the RelativeLayout root; attachment happens next
    // if requested.
    View root = inflater.inflate(R.layout.item_start_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup for this field: the root is cast directly, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error. id is still
      // unassigned here, which compiles because no break can occur before the first lookup assigns
      // it.
      RelativeLayout itemPermission = (RelativeLayout) rootView;

      // Lookups run iv_check, iv_icon, tv_explain, tv_name; the first null breaks out with id
      // still set to that ID.
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemStartPermissionBinding((RelativeLayout) rootView, itemPermission, ivCheck,
          ivIcon, tvExplain, tvName);
    }
    // Resolves the numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
