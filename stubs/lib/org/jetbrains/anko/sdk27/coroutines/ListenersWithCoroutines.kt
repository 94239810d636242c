// Stand-in for Anko's org.jetbrains.anko.sdk27.coroutines.onClick: a click listener that runs its
// handler in a coroutine, on the main thread by default.
package org.jetbrains.anko.sdk27.coroutines

import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun View.onClick(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnClickListener { v -> CoroutineScope(context).launch { handler(v) } }
}
