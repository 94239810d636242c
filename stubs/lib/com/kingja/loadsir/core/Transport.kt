// Stands in for LoadSir (com.kingja.loadsir): hands a state page's view to the caller to fill in.
package com.kingja.loadsir.core

import android.content.Context
import android.view.View

fun interface Transport {
    fun order(context: Context, view: View)
}
