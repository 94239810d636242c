// Stands in for LoadSir (com.kingja.loadsir): the state page a LoadService shows over its content.
package com.kingja.loadsir.callback

import android.content.Context
import android.view.View

abstract class Callback {

    /** Layout id of this state page. */
    abstract fun onCreateView(): Int

    /** Return true when the page handles a click itself; otherwise the service's reload listener runs. */
    open fun onReloadEvent(context: Context, view: View): Boolean = false

    fun interface OnReloadListener {
        fun onReload(v: View)
    }
}
