// Stand-in for MZBannerView (com.zhouwei.mzbanner): a banner page's view holder.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** Creates one banner page's view and binds a data item to it. */
public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
