/*
 * Binds the layout_head_home layout: a ConstraintLayout root containing an MZBannerView and a
 * RecyclerView. inflate builds the view and calls bind. bind finds the banner and then the list by
 * ID, throwing with the resource name of the first one not found. The instance only holds these
 * references; setting up the banner and the list is left to callers.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrafen.ysd.R;
import com.zhouwei.mzbanner.MZBannerView;

public final class LayoutHeadHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MZBannerView bannerHome;

  @NonNull
  public final RecyclerView rcHomeTop;

  private LayoutHeadHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MZBannerView bannerHome, @NonNull RecyclerView rcHomeTop) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.rcHomeTop = rcHomeTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root itself, which bind needs; attaching
    // then happens by hand.
    View root = inflater.inflate(R.layout.layout_head_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_home;
      // The found view is assigned to MZBannerView, so a view with this ID of another class throws
      // ClassCastException here.
      MZBannerView bannerHome = rootView.findViewById(id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.rc_home_top;
      RecyclerView rcHomeTop = rootView.findViewById(id);
      if (rcHomeTop == null) {
        break missingId;
      }

      // Both children were found; the root must be a ConstraintLayout or the cast throws.
      return new LayoutHeadHomeBinding((ConstraintLayout) rootView, bannerHome, rcHomeTop);
    }
    // id is banner_home or rc_home_top, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
