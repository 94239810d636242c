// Stand-in for Anko's view properties org.jetbrains.anko.backgroundResource, textColor and
// setTextColor.
package org.jetbrains.anko

import android.view.View
import android.widget.TextView

/** Write-only: a View keeps no resource id of its background. */
var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("backgroundResource has no getter")
    set(value) = setBackgroundResource(value)

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

/** Same as the member it is shadowed by; importing it keeps calls on TextView's own method. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
@JvmName("setTextColorOf")
fun TextView.setTextColor(color: Int) = this.setTextColor(color)
