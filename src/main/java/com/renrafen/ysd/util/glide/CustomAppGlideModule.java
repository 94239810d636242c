package com.renrafen.ysd.util.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: from it Glide's annotation processor generates GlideApp and
 * GlideRequest in this package.
 */
@GlideModule
public final class CustomAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
