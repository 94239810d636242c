package com.renrafen.library.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renrafen.library.ext.dismissLoadingExt
import com.renrafen.library.ext.showLoadingExt
import com.renrafen.library.net.LoadingDialogEntity

/**
 * Fragment 基类（DataBinding）：mViewModel 与 mDataBind 由泛型参数创建
 * 每次创建界面依次调用 initView、initObserver；每次显示（onResume）调用 onVisible
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mDataBind: DB

    private lateinit var pageState: PageState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewModel = ViewModelProvider(this).get(typeArgument<VM>(BaseViewModel::class.java))
        mDataBind = typeArgument<DB>(ViewDataBinding::class.java).inflateBinding(inflater, container)
        pageState = PageState(mDataBind.root)
        return pageState.loadService.loadLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataBind.lifecycleOwner = viewLifecycleOwner
        initView(savedInstanceState)
        mViewModel.loadingChange.observe(viewLifecycleOwner) {
            when (it.loadingType) {
                LoadingDialogEntity.DIALOG -> if (it.isShow) requireActivity().showLoadingExt(it.loadingMessage) else requireActivity().dismissLoadingExt()
                LoadingDialogEntity.PAGE -> if (it.isShow) pageState.showLoading() else pageState.dismissLoading()
                LoadingDialogEntity.CUSTOM -> if (it.isShow) showCustomLoading(it) else dismissCustomLoading(it)
            }
        }
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initObserver() {}

    /** 页面每次显示时调用 */
    open fun onVisible() {}

    /** loadingType 为 3 的请求开始时调用 */
    open fun showCustomLoading(setting: LoadingDialogEntity) {}

    /** loadingType 为 3 的请求结束时调用 */
    open fun dismissCustomLoading(setting: LoadingDialogEntity) {}

    fun showEmptyUi() {
        pageState.showEmpty()
    }

    fun showErrorUi(message: String) {
        pageState.showError(message)
    }
}
