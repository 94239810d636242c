package com.renrafen.library.core.databinding

import androidx.databinding.ObservableField

/**
 * 不为 null 的 String ObservableField，默认 ""
 */
class StringObservableField(value: String = "") : ObservableField<String>(value) {

    override fun get(): String = super.get() ?: ""
}
