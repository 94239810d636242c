package com.renrafen.ysd.util.glide;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Options added to GlideRequest/GlideOptions.
 */
@GlideExtension
public final class GlideOptionExtension {

    private GlideOptionExtension() {
    }

    /**
     * Centre crop with rounded corners of radius dp (5 gives 5dp corners; a radius of half the
     * view's size or more gives a round image).
     */
    @NonNull
    @GlideOption
    public static BaseRequestOptions<?> centerCrop(@NonNull BaseRequestOptions<?> options, int radius) {
        if (radius <= 0) {
            return options.centerCrop();
        }
        int px = Math.max(1, Math.round(radius * Resources.getSystem().getDisplayMetrics().density));
        return options.transform(new CenterCrop(), new RoundedCorners(px));
    }
}
