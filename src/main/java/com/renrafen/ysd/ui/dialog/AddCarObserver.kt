/*
 * Forwards a host lifecycle's ON_DESTROY event to a given callback, which AddCarDialog uses for
 * cleanup.
 */
package com.renrafen.ysd.ui.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AddCarObserver(private val method: () -> Unit) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        method()
    }
}
