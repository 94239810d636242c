// Stands in for LoadSir (com.kingja.loadsir): the state that shows the registered content itself.
package com.kingja.loadsir.callback

class SuccessCallback : Callback() {
    override fun onCreateView(): Int = 0
}
