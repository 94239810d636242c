/*
 * Extends GlideRequest with a chainable step that returns the result of thumbnail().
 */
package com.renrafen.ysd.util.glide

import android.view.View

fun <T> GlideRequest<T>.placeLoading(view: View): GlideRequest<T> = thumbnail()
