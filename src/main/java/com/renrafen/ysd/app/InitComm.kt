/*
 * Startup task that sets process-wide UI defaults. It builds every SmartRefreshLayout header and
 * footer with a black accent colour and gives each layout the same initializer. It also registers
 * the LoadSir error, empty and loading pages, with the success page as the default. App lists it
 * as an anchor, so startup waits for it.
 */
package com.renrafen.ysd.app

import com.renrafen.library.ext.getColorExt
import com.renrafen.library.state.BaseEmptyCallback
import com.renrafen.library.state.BaseErrorCallback
import com.renrafen.library.state.BaseLoadingCallback
import com.renrafen.ysd.R
import com.effective.android.anchors.Task
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 公共初始化
 */
class InitComm : Task(TASK_ID, true)
{
    companion object
    {
        const val TASK_ID = "2"
    }

    override fun run(name: String)
    {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context).setAccentColor(getColorExt(R.color.colorBlack))
        }
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setAccentColor(getColorExt(R.color.colorBlack))
        }
        //设置全局初始化器
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            //加载完成时是否滚动列表显示新的内容
            layout.setEnableScrollContentWhenLoaded(true)
            // The footer triggers loading at 0.6 of its height: with a 100 px footer, load-more
            // starts after a 60 px pull.
            layout.setFooterTriggerRate(0.6f)
        }

        // Registered once, globally, so that later LoadSir registrations can switch between these
        // pages.
        LoadSir.beginBuilder()
            .addCallback(BaseErrorCallback()) //添加各种状态页
            .addCallback(BaseEmptyCallback())
            .addCallback(BaseLoadingCallback())
            .setDefaultCallback(SuccessCallback::class.java) //设置默认状态页
            .commit()
    }
}
