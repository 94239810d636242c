// Stand-in for MZBannerView (com.zhouwei.mzbanner): makes the view holders of a banner's pages.
package com.zhouwei.mzbanner.holder;

/** Makes a new view holder for each banner page. */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
