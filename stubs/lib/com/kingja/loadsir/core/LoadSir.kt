// Stands in for LoadSir (com.kingja.loadsir): holds the state pages and wraps targets in a LoadService.
package com.kingja.loadsir.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback

class LoadSir private constructor(builder: Builder) {

    private val callbacks: Map<Class<out Callback>, Callback> = builder.callbacks.associateBy<Callback, Class<out Callback>> { it.javaClass }
    private val defaultCallback: Class<out Callback> = builder.defaultCallback

    /** Wraps [target] (an Activity's content or a View) in a frame whose states the returned service switches. */
    fun register(target: Any, onReload: Callback.OnReloadListener?): LoadService {
        val content: View = when (target) {
            is Activity -> target.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            is View -> target
            else -> throw IllegalArgumentException("LoadSir target must be an Activity or a View")
        }
        // Callback classes that were never added get created on demand by reflection in
        // LoadService, whereas LoadSir throws an IllegalArgumentException when asked to show one.
        val service = LoadService(content, callbacks, onReload)
        service.showCallback(defaultCallback)
        return service
    }

    class Builder {
        internal val callbacks = ArrayList<Callback>()
        internal var defaultCallback: Class<out Callback> = SuccessCallback::class.java

        fun addCallback(callback: Callback): Builder = apply { callbacks.add(callback) }

        fun setDefaultCallback(callback: Class<out Callback>): Builder = apply { defaultCallback = callback }

        fun commit() {
            instance = LoadSir(this)
        }
    }

    companion object {
        @Volatile
        private var instance: LoadSir? = null

        @JvmStatic
        fun beginBuilder(): Builder = Builder()

        @JvmStatic
        fun getDefault(): LoadSir = instance ?: LoadSir(Builder()).also { instance = it }
    }
}
