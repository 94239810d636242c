/*
 * Hosts H5 pages in a WebView set up from launch extras, and exposes the activity to page script
 * as jsAndroid so pages can go back, open app screens or child pages, dial, pay and print
 * receipts. Alipay runs PayTask on a worker thread and hands the result map to mHandler on the
 * main thread. WeChat results arrive later as a WxResult EventBus event; both routes end in
 * PayStatusActivity on success, or a toast and a page reload on failure. Printing goes hPrintBill,
 * then the view model, then the observer, then printOrder; if no printer is connected, it detours
 * through the device picker, onActivityResult, openPort and the connect broadcast, which calls
 * printOrder again with the stored orderDetailsBean. File inputs ask for storage permission, pick
 * an image, compress it and return its Uri to the waiting page callback.
 */
package com.renrafen.ysd.ui.js.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.alipay.sdk.app.PayTask
import com.renrafen.library.ext.dismissLoadingExt
import com.renrafen.library.ext.jsonToBean
import com.renrafen.library.ext.jump
import com.renrafen.library.ext.logE
import com.renrafen.library.ext.showLoadingExt
import com.renrafen.library.ext.toast
import com.renrafen.library.util.XLog
import com.renrafen.ysd.R
import com.renrafen.ysd.app.api.H5Url
import com.renrafen.ysd.app.base.BaseNewActivity
import com.renrafen.ysd.app.ext.callPhone
import com.renrafen.ysd.app.ext.initBack
import com.renrafen.ysd.data.PayResult
import com.renrafen.ysd.data.WebBean
import com.renrafen.ysd.data.event.ApplyAfterSuccess
import com.renrafen.ysd.data.event.EvaluateSuccess
import com.renrafen.ysd.data.event.WxResult
import com.renrafen.ysd.data.response.OrderDetailsBean
import com.renrafen.ysd.data.response.SimpleOrderBean
import com.renrafen.ysd.databinding.ActivityWebviewCommonBinding
import com.renrafen.ysd.ui.order.activity.BluetoothDeviceListActivity
import com.renrafen.ysd.ui.goods.activity.GoodsDetailsActivity
import com.renrafen.ysd.ui.js.viewmodel.JsViewModel
import com.renrafen.ysd.ui.login.activity.LoginActivity
import com.renrafen.ysd.ui.main.activity.MainActivity
import com.renrafen.ysd.ui.main.adapter.MainAdapter
import com.renrafen.ysd.ui.order.activity.ApplyAfterSaleActivity
import com.renrafen.ysd.ui.order.activity.EvaluateActivity
import com.renrafen.ysd.ui.order.activity.PayStatusActivity
import com.renrafen.ysd.util.AppCache
import com.renrafen.ysd.util.UriUtils
import com.renrafen.ysd.util.bluetooth.DeviceConnFactoryManager
import com.renrafen.ysd.util.bluetooth.PrintUtils
import com.renrafen.ysd.util.bluetooth.PrinterCommand
import com.renrafen.ysd.util.bluetooth.ThreadPool
import com.gyf.immersionbar.ImmersionBar
import com.nanchen.compresshelper.CompressHelper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.intentFor

/**
 * Js通用页面
 *
 */
open class JsCommonActivity : BaseNewActivity<JsViewModel, ActivityWebviewCommonBinding>() {
    /**
     * The url extra. It is loaded at start and reloaded when a child page returns asking for a
     * refresh, its host decides which links stay in the WebView, and the progress bar tracks only
     * this exact url.
     */
    protected var originalUrl = ""
    /**
     * Shown in the toolbar and stored in titles under originalUrl, so onPageFinished can put it
     * back after each load of that url.
     */
    protected var title = ""
    private var needToolbar = true
    /**
     * Zero means no color was given: the toolbar background and the immersion status bar color are
     * applied only when this is non-zero.
     */
    private var barColor = 0
    private var barDarkFont = true
    private var backIsRefresh = false
    var orderDetailsBean: OrderDetailsBean? = null

    //刷新状态
    protected var titles = HashMap<String, String>()
    protected var refreshs = HashMap<String, Boolean>()
    /**
     * The four request codes route onActivityResult: 1 fills the single-Uri callback, 2 the array
     * callback, 3 marks a child page opened by hNavigateTo, and 4 marks the Bluetooth device
     * picker.
     */
    private val FILE_CHOOSER_RESULT_CODE = 1 // Intent in result
    val FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5 = 2 // Intent in result
    private val TIAOZHUAN_CODE = 3
    val BLUETOOTH_REQUEST_CODE = 4
    /**
     * A non-null value means an image pick is already in flight: a new request is dropped in
     * onGranted. It is set back to null only after the result is delivered.
     */
    var mUploadMessage: ValueCallback<Uri>? = null
    var mUploadMessageForAndroid5: ValueCallback<Array<Uri>>? = null
    /**
     * Stays empty until the first image pick; selectImage fills it once, and afterChosePic writes
     * the compressed files there.
     */
    private var compressPath = ""

    /**
     * Runs before initView, so all fields are set before the toolbar and WebView read them.
     * needToolbar and barDarkFont fall back to their initial values when the extra is missing, so
     * a launch with only a url keeps the toolbar and dark status bar font, while barColor falls
     * back to 0.
     */
    override fun beforeInitView() {
        originalUrl = intent.getStringExtra("url") ?: ""
        title = intent.getStringExtra("title") ?: ""
        backIsRefresh = intent.getBooleanExtra("backIsRefresh", false)
        needToolbar = intent.getBooleanExtra("needToolbar", needToolbar)
        barColor = intent.getIntExtra("barColor", 0)
        barDarkFont = intent.getBooleanExtra("barDarkFont", barDarkFont)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registration is matched by unregister in onDestroy. Without it the WxResult,
        // ApplyAfterSuccess and EvaluateSuccess handlers below never run.
        EventBus.getDefault().register(this)
        mDataBind.mWebView.clearHistory()
        XLog.e("h5url==", originalUrl)
        // Pull-to-refresh reloads the current page and stops the spinner at once, rather than
        // waiting for the load to finish.
        mDataBind.layoutRefresh.setOnRefreshListener {
            mDataBind.mWebView.reload()
            mDataBind.layoutRefresh.isRefreshing = false
        }
        // The back arrow calls finish without setResult, so a caller waiting on TIAOZHUAN_CODE
        // gets no resultCode 100 and does not reload.
        if (showToolBar()) {
            if (barColor != 0) {
                mToolbar.setToolbarBackGround(barColor)
            }
            mToolbar.initBack(title) {
                finish()

            }
        }
        val webSettings = mDataBind.mWebView.settings
        //支持JavaScript
        webSettings.javaScriptEnabled = true
        //其他细节操作
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE //不使用缓存
        webSettings.setSupportZoom(true) //支持缩放
        webSettings.builtInZoomControls = true
        webSettings.domStorageEnabled = true
        webSettings.textZoom = 100
        webSettings.useWideViewPort = true //将图片调整到适合webview的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //https页面不加载http内容
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        mDataBind.mWebView.webViewClient = object : WebViewClient() {
            // The title is looked up by exact url in titles, and only originalUrl is ever put
            // there. For example, after a same-host link to another path, or a url that differs by
            // a trailing slash, the toolbar title becomes empty.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // After finish has begun, the toolbar is left alone; a load can still complete
                // while the activity is closing.
                if (isFinishing) return
                mToolbar.setCenterTitle(titles[url] ?: "")
            }

            override fun shouldOverrideUrlLoading(
                webView: WebView?,
                url: String
            ): Boolean{
                Log.e("loadUrl==", url)
                // Returning true means the app has handled the url and the WebView loads nothing.
                // The else branch returns the default result, which lets the WebView load the page
                // in place.
                return when {
                    url.startsWith("tel:") -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        true
                    }
                    // The bridge stays with the host the app opened: a page elsewhere opens in the browser.
                    Uri.parse(url).host != Uri.parse(originalUrl).host -> {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        true
                    }
                    else -> {
                        super.shouldOverrideUrlLoading(webView, url)
                    }
                }
            }
        }
        mDataBind.mWebView.webChromeClient = object : WebChromeClient() {
            // The dialog cannot be cancelled, so the page's alert always ends through confirm.
            // Returning true tells the WebView not to show its own dialog.
            override fun onJsAlert(
                view: WebView?,
                url: String,
                message: String,
                result: JsResult?
            ): Boolean {
                AlertDialog.Builder(this@JsCommonActivity)
                    .setTitle("Alert")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok) { _: DialogInterface, _: Int -> result!!.confirm() }
                    .setCancelable(false)
                    .create()
                    .show()
                return true
            }

            // OK resolves the page's confirm() as true and Cancel resolves it as false; returning
            // true suppresses the WebView's default dialog.
            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult
            ): Boolean {
                AlertDialog.Builder(this@JsCommonActivity)
                    .setTitle("Confirm")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok) { _: DialogInterface, _: Int -> result.confirm() }
                    .setNegativeButton(android.R.string.cancel) { _: DialogInterface, _: Int -> result.cancel() }
                    .create()
                    .show()
                return true
            }

            //获取网页标题
            override fun onReceivedTitle(view: WebView?, title: String) {
                super.onReceivedTitle(view, title)
                Log.i("WebTitle", "网页标题:$title")
            }

            // The bar is driven only while the WebView's current url equals originalUrl: it is
            // hidden at 100 and otherwise shown with the given percentage.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (isFinishing) return
                if (view?.url == originalUrl) {
                    if (newProgress == 100) {
                        mDataBind.progressBar1.visibility = View.GONE //加载完网页进度条消失
                    } else {
                        mDataBind.progressBar1.visibility = View.VISIBLE
                        mDataBind.progressBar1.progress = newProgress //开始加载
                    }
                }
            }

            // Older WebView entry point for file inputs. If permission is denied, null is handed
            // back at once so the page's input is released; otherwise the callback is stored and
            // the picker opens with request code 1.
            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>,
                acceptType: String?,
                capture: String?
            ) {//Android 3.0+
                AndPermission.with(this@JsCommonActivity)
                    .runtime()
                    .permission(
                        Permission.READ_EXTERNAL_STORAGE,
                        Permission.WRITE_EXTERNAL_STORAGE
                    )
                    .onGranted {
                        // A second file request while one is pending is dropped here, and its
                        // callback is never invoked.
                        if (mUploadMessage != null) {
                            return@onGranted
                        }
                        mUploadMessage = uploadMsg
                        selectImage(FILE_CHOOSER_RESULT_CODE)
                    }
                    .onDenied {
                        uploadMsg.onReceiveValue(null)
                        toast("选择文件需要您先同意读写文件权限")
                    }
                    .start()
            }

            // Returns true right away, before the asynchronous permission result. This tells the
            // WebView the app owns uploadMsg, which is later answered either in onDenied or in
            // onActivityResult under request code 2.
            override fun onShowFileChooser(
                webView: WebView?,
                uploadMsg: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {//Android 5.0+
                AndPermission.with(this@JsCommonActivity)
                    .runtime()
                    .permission(
                        Permission.READ_EXTERNAL_STORAGE,
                        Permission.WRITE_EXTERNAL_STORAGE
                    )
                    .onGranted {
                        if (mUploadMessageForAndroid5 != null) {
                            return@onGranted
                        }
                        mUploadMessageForAndroid5 = uploadMsg
                        selectImage(FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5)
                    }
                    .onDenied {
                        uploadMsg.onReceiveValue(null)
                        toast("选择文件需要您先同意读写文件权限")
                    }
                    .start()
                return true
            }
        }
        // Page script reaches this activity as window.jsAndroid; only the @JavascriptInterface
        // methods are callable. They run on a WebView bridge thread, which is why several of them
        // hop to the UI thread with runOnUiThread or post.
        mDataBind.mWebView.addJavascriptInterface(this,"jsAndroid")
        // The title is stored before loadUrl, so the first onPageFinished already finds it.
        titles[originalUrl] = title

        mDataBind.mWebView.loadUrl(originalUrl)

        // The printer-state receiver is registered only for the workbench page. For other pages
        // nothing is registered, which is why onDestroy wraps unregisterReceiver in a try: that
        // call throws when the receiver is not registered.
        if (originalUrl.contains(H5Url.H5_URL_WORKBENCH)){
            initBroadcast()
        }

    }



    /**
     * Each order emitted by the view model is stored and then printed. printOrder reads
     * orderDetailsBean, so the store has to come before the call; the stored bean is also what the
     * later connect broadcast prints.
     */
    override fun initObserver() {
        mViewModel.apply {
            orderDetailsLiveData.observe(this@JsCommonActivity){
                it?.let {
                    orderDetailsBean = it
                    printOrder()
                }
            }
        }
    }
    /**
     * On first use, compressPath is set to a mallsite folder under external storage. The image
     * picker is then started, and requestCode decides which WebView callback receives the result.
     */
    private fun selectImage(requestCode: Int) {
        if (TextUtils.isEmpty(compressPath)) {
            compressPath = Environment.getExternalStorageDirectory().path + "/mallsite"
        }
        this.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TIAOZHUAN_CODE) {
            // Only a child page that left through hReturn(json) sets resultCode 100. With
            // isRefresh true, this page reloads its original url rather than reloading its current
            // one.
            if (resultCode == 100 && data?.getBooleanExtra("isRefresh", false) == true) {
                mDataBind.mWebView.loadUrl(originalUrl)
            }
        }else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // On cancel, data is null and the single-Uri callback receives null as it is.
            val result = afterChosePic(data)
            if (mUploadMessage != null) {
                mUploadMessage!!.onReceiveValue(result)
                mUploadMessage = null
            }
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5) {
            val result = afterChosePic(data)
            if (mUploadMessageForAndroid5 != null) {
                // The array callback receives an empty array instead of null when no file was
                // produced, for example on cancel or when the Uri cannot be turned into a File.
                if (result == null) {
                    mUploadMessageForAndroid5!!.onReceiveValue(arrayOf())
                } else {
                    mUploadMessageForAndroid5!!.onReceiveValue(arrayOf(result))
                }
            }
            mUploadMessageForAndroid5 = null
        }else if (requestCode == BLUETOOTH_REQUEST_CODE){
            // The connection is set up only when the picker returned OK and an order is waiting.
            // Any old port is closed first, and needAutoPrint is set. The manager at index id is
            // rebuilt with the returned MAC address, and openPort runs on the serial pool, off the
            // main thread. The outcome arrives later through the connect-state broadcast.
            if (resultCode == Activity.RESULT_OK ){
                if (null!=orderDetailsBean){
                    closeport()
                    showLoadingExt("正在连接打印机...")
                    needAutoPrint = true
                    // With RESULT_OK the picker is expected to return an Intent; data!! throws if
                    // it does not.
                    val address = data!!.getStringExtra("address")
                    //初始化话DeviceConnFactoryManager
                    DeviceConnFactoryManager.Build()
                        .setId(id)
                        //设置连接方式
                        .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                        //设置连接的蓝牙mac地址
                        .setMacAddress(address)
                        .build()
                    //打开端口
                    threadPool.addSerialTask {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id]
                            .openPort()
                    }
                }
            }
        }
    }
    /**
     * The message code the Alipay worker thread posts to mHandler; it is kept distinct from
     * PRINTER_COMMAND_ERROR (0x008, which is 8).
     */
    private val SDK_PAY_FLAG = 1

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread. Pay and printer worker threads post here so that toasts, navigation and reloads
     * happen on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // payV2 returns a String map, which PayResult wraps; the cast is unchecked.
                    val result = PayResult(msg.obj as Map<String, String>)
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    val resultInfo = result.result // 同步返回需要验证的信息
                    val resultStatus = result.resultStatus
                    // As the code's own comments state, only "9000" counts as success: the status
                    // screen opens and this page finishes. Any other status shows the memo, or a
                    // default message when the memo is empty, and reloads the page.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayStatusActivity.startActivity(this@JsCommonActivity, true)
                        finish()
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        val memo = result.memo
                        toast(
                            if (TextUtils.isEmpty(memo)) "抱歉，支付失败" else memo!!
                        )
                        mDataBind.mWebView.reload()
                    }
                }
                // Posted by printOrder's worker task when the connected printer is not in ESC
                // command mode.
                PRINTER_COMMAND_ERROR ->  toast("请选择正确的打印机指令")
                else -> {
                }
            }
        }
    }

    /**
     * Turns a picked image into a compressed JPEG (at most 720 by 960, quality 80) in
     * compressPath, keeping the original base name. For example, with /sdcard/DCIM/a.b.jpg,
     * startOffset points after the last slash and endOffset at the last dot, so the name is a.b.
     * With /sdcard/photo, the last dot (-1) is not after startOffset, so the name is photo.
     */
    private fun afterChosePic(data: Intent?): Uri? {
        if (data == null) {
            return null
        }
        var path: String? = null
        // A Uri that UriUtils cannot resolve to a File leaves path null, and the method returns
        // null.
        val file = UriUtils.uri2File(data.data)
        if (file != null){
            path = file.absolutePath
        }
        if (path != null) {
            val startOffset = path.lastIndexOf('/') + 1
            val endOffset = path.lastIndexOf('.')
            val fileName = if (endOffset > startOffset) path.substring(startOffset, endOffset) else path.substring(startOffset)
            val compressedFile = CompressHelper.Builder(this)
                .setMaxWidth(720f) // 默认最大宽度为720
                .setMaxHeight(960f) // 默认最大高度为960
                .setQuality(80) // 默认压缩质量为80
                .setFileName(fileName) // 设置你需要修改的文件名
                .setCompressFormat(Bitmap.CompressFormat.JPEG) // 设置默认压缩为jpg格式
                .setDestinationDirectoryPath(compressPath)
                .build()
                .compressToFile(File(path))
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果在Android7.0以上,使用FileProvider获取Uri
                FileProvider.getUriForFile(this, applicationContext.packageName + ".fileprovider", compressedFile)
            } else {
                Uri.fromFile(compressedFile)
            }
        }
        return null
    }


    /**
     * The base activity consults this; it simply mirrors the needToolbar extra.
     */
    override fun showToolBar(): Boolean {
        return needToolbar
    }



    /**
     * With a toolbar, the base styling is used. Without one, the status bar is colored only when
     * barColor is non-zero; otherwise it is left untouched.
     */
    override fun initImmersionBar() {
        if (showToolBar()) {
            super.initImmersionBar()
        }else{
            if (barColor!=0) {
                ImmersionBar.with(this).statusBarColorInt(barColor)
                    .statusBarDarkFont(barDarkFont)
                    .fitsSystemWindows(true)
                    .init()
            }
        }
    }

    /**
     * Bridge calls arrive off the UI thread, so the back press is moved onto it.
     */
    @JavascriptInterface
    open fun appReturn() {
        runOnUiThread { onBackPressed() }
    }
    /**
     * Same effect as appReturn, but queued on the root view's message queue instead.
     */
    @JavascriptInterface
    open fun hReturn() {
        mDataBind?.apply {
            layoutRoot.post {
                onBackPressed()
            }
        }
    }

    /**
     * An empty linkType closes this page with resultCode 100 and the page's isRefresh flag, which
     * the opener checks under TIAOZHUAN_CODE. "index" opens MainActivity on the category page. Any
     * other linkType does nothing.
     */
    @JavascriptInterface
    open fun hReturn(json:String) {
        jsonToBean(json,WebBean::class.java)?.let {
            if (TextUtils.isEmpty(it.linkType)){
                val intent = Intent()
                intent.putExtra("isRefresh", it.isRefresh)
                setResult(100, intent)
                finish()
            }else{
                when(it.linkType){
                    "index"->{
                        val bundle = Bundle()
                        bundle.putInt("currPage", MainAdapter.PAGE_CATEGORY)
                        jump(MainActivity::class.java,bundle)
                    }
                }
            }


        }
    }

    /**
     * Opens a child JsCommonActivity at the fixed H5 origin plus it.url, with the page-supplied
     * title and back options. Request code TIAOZHUAN_CODE lets that child's hReturn(json) trigger
     * a reload here.
     */
    @JavascriptInterface
    open fun hNavigateTo(json:String) {
        jsonToBean(json,WebBean::class.java)?.let {
            // This local shadows the needToolbar field; it is false only when the page title
            // matches an entry of noToolbarTitle.
            var needToolbar = true
            if (noToolbarTitle.contains(it.title)){
                needToolbar = false
            }
            startActivityForResult(this,"https://h5.mallsite.example"+it.url,it.title,it.rightBtn,it.back,it.backisRefresh, TIAOZHUAN_CODE,needToolbar)
        }
    }

    /**
     * type 1 opens goods details (an empty id only toasts), 9 opens evaluation and 10 opens
     * after-sale. Success in the last two comes back as EventBus events that reload this page. Any
     * other type toasts.
     */
    @JavascriptInterface
    open fun hAppNavigateTo(json:String) {
       jsonToBean(json,WebBean::class.java)?.let {
           when(it.type){
               1->{// 商品详情
                   if (TextUtils.isEmpty(it.id)){
                       toast("商品不存在！")
                   }else{
                       GoodsDetailsActivity.startActivity(this@JsCommonActivity, it.id)
                   }
               }
               9->{// 评价
                   EvaluateActivity.startActivity(this@JsCommonActivity, it.id)
               }
               10->{//申请售后
                   ApplyAfterSaleActivity.startActivity(this@JsCommonActivity,it.id)
               }
               else->{
                   toast("未定义类型")
               }
           }
       }
    }

    // 打电话
    @JavascriptInterface
    open fun hPhone(json: String) {
        // The JSON is parsed on the bridge thread and the dial happens on the UI thread. A missing
        // bean or phoneNumber does nothing.
        val bean = jsonToBean(json, WebBean::class.java)
        runOnUiThread{
            bean?.let {
                it.phoneNumber?.let { it1 -> callPhone(it1) }
            }
        }
    }
    @JavascriptInterface
    open fun hLink(json : String){
        json.logE()

        jsonToBean(json,WebBean::class.java)

    }

    // 打印小票
    @JavascriptInterface
    open fun hPrintBill(json : String){
        // Only requests the order details here. Printing continues in the orderDetailsLiveData
        // observer in initObserver, once the order arrives.
        json.logE()
        jsonToBean(json,WebBean::class.java)?.let {
            mViewModel.getOrderDetails(it.id)
        }
    }

    /**
     * Types 1, 2 and 5 reopen MainActivity on the home, order or cart tab with the task cleared.
     * Type 4 opens login and finishes this page. Other types are ignored.
     */
    @JavascriptInterface
    open fun hSwitchTab(json : String){
        json.logE()
        jsonToBean(json,WebBean::class.java)?.let {
            when(it.type){
                1->{//首页
                    MainActivity.startActivityAndClearTask(this@JsCommonActivity, MainAdapter.PAGE_HOME)
                }
                2->{//订单
                    MainActivity.startActivityAndClearTask(this@JsCommonActivity, MainAdapter.PAGE_ORDER)
                }
                4->{//我要卖菜
                    LoginActivity.startActivity(this@JsCommonActivity)
                    finish()


                }
                5->{// 货播
                   MainActivity.startActivityAndClearTask(this@JsCommonActivity, MainAdapter.PAGE_SHOP_CAR)

                }
            }
        }
    }


    /**
     * payType is compared as a string: "1" goes to Alipay and "2" to WeChat, and any other value
     * is ignored silently.
     */
    @JavascriptInterface
    open fun hPay(json : String){
        json.logE()
        jsonToBean(json,WebBean::class.java)?.let {
            when(it.payType){
                "1"->{
                    toZfbPay(it.order)
                }
                "2"->{
                    toWxPay(it.order)
                }
            }
        }
    }
    /**
     * A missing order or an empty payUrl stops here with a toast. payV2 blocks until the pay flow
     * ends, so it runs on a new thread and hands its result to mHandler under SDK_PAY_FLAG.
     */
    private fun toZfbPay(orderInfo : SimpleOrderBean?) {
        if (orderInfo ==null||TextUtils.isEmpty(orderInfo.payUrl)){
            toast("支付参数错误")
            return
        }
        val payRunnable = Runnable {
            val alipay =
                PayTask(this@JsCommonActivity)
            val result = alipay.payV2(orderInfo.payUrl, true)
            Log.i("msp", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * The app id is saved in AppCache and registered before the PayReq is sent. The payment result
     * does not return here; it arrives later as a WxResult event in onEventMainThread.
     */
    private fun toWxPay(orderInfo: SimpleOrderBean?) {
        if (null!=orderInfo){
            AppCache.saveWxAppId(orderInfo.appid)
            val wxApi = WXAPIFactory.createWXAPI(this,null)
            if (!wxApi.isWXAppInstalled) {
               toast("您没有安装微信")
                return
            }
            wxApi.registerApp(orderInfo.appid)
            val request = PayReq()
            request.appId = orderInfo.appid
            request.partnerId = orderInfo.partnerid
            request.prepayId = orderInfo.prepayid
            request.packageValue = orderInfo.packageX
            request.nonceStr = orderInfo.noncestr
            request.timeStamp = orderInfo.timestamp
            request.sign =  orderInfo.sign
            wxApi.sendReq(request)
        }else{
            toast("支付参数错误")
        }

    }
    private val PRINTER_COMMAND_ERROR = 0x008
    //线程池
    private val threadPool: ThreadPool by lazy { ThreadPool.getInstantiation() }

    /**
     * If the manager at index id is missing or not connected, the user is sent to connect first,
     * and orderDetailsBean stays set so the CONNECTED broadcast can call this again. Otherwise one
     * serial task checks the command mode and either sends the receipt or posts
     * PRINTER_COMMAND_ERROR.
     */
    fun printOrder() {
        /**判断是否连接*/
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null
            || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].connState
        ) {
            toast("请先连接打印机")
            connBluetooth()
            return

        }
        // The task captures the bean at the moment it is queued, so a later order loaded into
        // orderDetailsBean does not change what this task prints.
        orderDetailsBean?.let {
            threadPool.addSerialTask(Runnable {

                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].currentPrinterCommand
                    === PrinterCommand.ESC
                ) {
                    val receipt = PrintUtils.getReceipt(it)

                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(
                        receipt
                    )
                } else {
                    mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget()
                }
            })
        }
    }
    /**
     * Stops the reader, closes the port and clears mPort, so the next connection starts from a
     * closed state. It does nothing when there is no manager or no port at index id.
     */
    open fun closeport(){
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel()
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort()
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null
        }
    }
    private fun isNeedPrint(): Boolean {
        return needAutoPrint
    }

    private fun updateNeedPrint(need : Boolean) {
        needAutoPrint = need
    }
    @Volatile
    var needAutoPrint = false
    /**
     * Only WeChat pay results are handled. ERR_OK opens the success screen and finishes this page.
     * A user cancel and any other error show different toasts, and both reload the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WxResult) {
        if (event.isWxPay) {//微信支付的判断
            if (event.result == BaseResp.ErrCode.ERR_OK) {
                PayStatusActivity.startActivity(this, true)
                finish()
            } else {  //否则支付失败了
                toast(
                    if (event.result == BaseResp.ErrCode.ERR_USER_CANCEL) "支付失败" else "抱歉，支付失败"
                )
                mDataBind.mWebView.reload()
            }
        }
    }

    /**
     * The after-sale screen, opened from hAppNavigateTo type 10, reports success through this
     * event, and the page is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ApplyAfterSuccess) {
        mDataBind.mWebView.reload()
    }

    /**
     * Same as above, for the evaluation screen opened by type 9.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EvaluateSuccess) {
        mDataBind.mWebView.reload()
    }

    /**
     * Only action_connect_state is acted on, though initBroadcast also registers
     * action_query_printer_state. A disconnect reacts only when the id matches, while connected
     * and failed react to any id. Every branch first dismisses the connecting dialog shown in
     * onActivityResult.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            if (intent == null) {
                return
            }
            val action = intent.action
            if (action == "action_connect_state") {
                // Missing extras default to -1. A connectId of -1 never equals id (0), and a state
                // of -1 falls through to else.
                val state = intent.getIntExtra("state", -1)
                val connectId = intent.getIntExtra("id", -1)
                when (state) {
                    // 连接断开
                    DeviceConnFactoryManager.CONN_STATE_DISCONNECT -> if (id == connectId) {
                        this@JsCommonActivity.dismissLoadingExt()
                        Log.e("TAG", "connection is lost")
                        toast("与打印机断开链接")
                    }
                    // 连接成功
                    DeviceConnFactoryManager.CONN_STATE_CONNECTED -> {
                        this@JsCommonActivity.dismissLoadingExt()
                        toast("与打印机连接成功")
                        printOrder()

                    }
                    // 连接失败
                    DeviceConnFactoryManager.CONN_STATE_FAILED -> {
                        this@JsCommonActivity.dismissLoadingExt()
                        toast("连接打印机失败")
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The receiver may never have been registered (for non-workbench pages); the catch absorbs the
     * exception that unregisterReceiver throws in that case.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * The single printer slot used throughout: it is set to 0 and never reassigned in this class,
     * and it indexes the managers array for every printer call.
     */
    private var id = 0
    /**
     * Location permission is requested before the device picker opens; on grant, the picker's
     * result returns under BLUETOOTH_REQUEST_CODE. On denial, only a toast is shown, and the
     * pending order stays in orderDetailsBean.
     */
    open fun connBluetooth() {
        AndPermission.with(this)
            .runtime()
            .permission(
                arrayOf(
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION
                )
            )
            .onGranted {
                startActivityForResult(
                    Intent(this@JsCommonActivity, BluetoothDeviceListActivity::class.java),
                    BLUETOOTH_REQUEST_CODE
                )
            }
            .onDenied {
                toast("此功能需要同意蓝牙及定位权限")

            }
            .start()
    }



    /**
     * Registers the receiver for both printer actions; the caller decides when, and here that is
     * only for the workbench page.
     */
    open fun initBroadcast(){
        //注册蓝牙连接状态改变的广播
        val filter = IntentFilter("action_connect_state")
        //注册查询状态的广播
        filter.addAction("action_query_printer_state")
        registerReceiver(receiver, filter)

    }
    /**
     * Launch helpers that fill the intent extras read in beforeInitView; any extra left out takes
     * the defaults there (toolbar shown, barColor 0, dark font).
     */
    companion object {
        fun startActivity(context: Context, url: String) {
            context.startActivity(
                context.intentFor<JsCommonActivity>()
                    .putExtra("url", url)
            )
        }

        fun startActivity(context: Context, url: String, title: String) {
            context.startActivity(
                context.intentFor<JsCommonActivity>()
                    .putExtra("url", url)
                    .putExtra("title", title)
            )
        }

        fun startActivity(
            context: Context,
            url: String,
            needToolbar: Boolean,
            barColor: Int,
            barDarkFont: Boolean
        ) {
            context.startActivity(
                context.intentFor<JsCommonActivity>()
                    .putExtra("url", url)
                    .putExtra("needToolbar", needToolbar)
                    .putExtra("barColor", barColor)
                    .putExtra("barDarkFont", barDarkFont)
            )
        }

        fun startActivityForResult(
            context: Activity,
            url: String,
            title: String,
            request: Int
        ) {
            context.startActivityForResult(
                context.intentFor<JsCommonActivity>()
                    .putExtra("url", url)
                    .putExtra("title", title)
                ,request)
        }
        /**
         * barColor defaults to the white color resource, so pages opened through this helper, as
         * hNavigateTo does, always get a non-zero barColor, and the toolbar background is set.
         */
        fun startActivityForResult(
            context: Activity,
            url: String,
            title: String,
            rightBtn: String?,
            back: String?,
            backIsRefresh: Boolean,
            request: Int,
            needToolbar : Boolean = true,
            barColor : Int=context.resources.getColor(R.color.white),
            barDarkFont : Boolean=true
        ) {
            context.startActivityForResult(
                context.intentFor<JsCommonActivity>()
                    .putExtra("url", url)
                    .putExtra("title", title)
                    .putExtra("rightBtn", rightBtn)
                    .putExtra("back", back)
                    .putExtra("backIsRefresh", backIsRefresh)
                    .putExtra("needToolbar", needToolbar)
                    .putExtra("barColor", barColor)
                    .putExtra("barDarkFont", barDarkFont)
                ,request)
        }

    }
    /**
     * hNavigateTo opens a child page without a toolbar when the page title equals one of these
     * entries.
     */
    val noToolbarTitle = arrayOf("")


}
