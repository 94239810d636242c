package com.renrafen.library.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.renrafen.library.R
import com.renrafen.library.state.BaseEmptyCallback
import com.renrafen.library.state.BaseErrorCallback
import com.renrafen.library.state.BaseLoadingCallback
import java.lang.reflect.ParameterizedType

/**
 * 子类声明的泛型参数中第一个属于 [bound] 的类型
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typeArgument(bound: Class<*>): Class<T> {
    var type: Class<*>? = javaClass
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            generic.actualTypeArguments.firstOrNull { it is Class<*> && bound.isAssignableFrom(it) }
                ?.let { return it as Class<T> }
        }
        type = type.superclass
    }
    throw IllegalStateException("${javaClass.name} declares no ${bound.simpleName} type argument")
}

/**
 * 调用绑定类的静态 inflate(LayoutInflater, ViewGroup, boolean)
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> Class<VB>.inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): VB =
    getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as VB

/**
 * 页面状态：加载中、空、错误页由 LoadSir 盖在内容上，成功时显示内容
 */
internal class PageState(content: View) {

    val loadService: LoadService = LoadSir.getDefault().register(content, null)

    private var loading = false

    fun showLoading() {
        loading = true
        loadService.showCallback(BaseLoadingCallback::class.java)
    }

    /** 只在整页加载仍显示时恢复内容，请求中已切到的空页或错误页保持不变 */
    fun dismissLoading() {
        if (loading) {
            loading = false
            loadService.showSuccess()
        }
    }

    fun showEmpty() {
        loading = false
        loadService.showCallback(BaseEmptyCallback::class.java)
    }

    fun showError(message: String) {
        loading = false
        loadService.setCallBack(BaseErrorCallback::class.java) { _, view ->
            view.findViewById<TextView>(R.id.base_error_text).text = message
        }
        loadService.showCallback(BaseErrorCallback::class.java)
    }
}
