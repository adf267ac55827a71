/*
 * Shows a web address or bundled asset page in a WebView, with a title bar and pull-to-refresh,
 * and stores how far the user scrolled through the privacy policy or service agreement. The
 * routing library injects content and title, and initView rewrites agreement asset paths, starts
 * the load and calls initWebView to attach settings and clients. Links that are not http(s) go
 * through openMeituanPage, which hands them to another app or loads a fixed web fallback. Scroll
 * changes feed checkScrollPosition, which calls setData to keep the highest reading stage reached;
 * CompanyName in the companion is shared state that the agreement page reads when it finishes
 * loading.
 */
package com.special.integration.layer.dlayer.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.databinding.InteActivityWebBinding
import com.special.integration.databinding.InteIncludeEscTitleBinding
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.common.Tool
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.talvetor1.wuyezhu.R

/**
 * Registered under this route path, so callers navigate here with "content" and "title" extras;
 * the generic parameters are only passed through to MVPActivity.
 */
@Route(path = "/Irp/RDLAYER/Web")
class WebActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : InteActivityWebBinding, I : BaseInfo> : MVPActivity<M, V, P, B, I>(), MVPContract.View, View.OnClickListener {


    @JvmField
    @Autowired(name = "content")
    var content: String? = null

    /**
     * Shown in the title bar and used by setData to pick the storage key; any other title means no
     * progress is stored.
     */
    @JvmField
    @Autowired(name = "title")
    var title: String? = null

    /**
     * Bound in initView from the same root view; onClick compares against its goBack view, so it
     * must be set before any click arrives.
     */
    lateinit var bindingET: InteIncludeEscTitleBinding


    /**
     * Exposed to page scripts under the name JsMonitor by initWebView; WebView calls such methods
     * on its own background thread, not the main thread.
     */
    class JsMonitorInterface {

        // 可供JavaScript调用的方法
        @JavascriptInterface
        fun callback() {
            // Only logs; the activity's own callback() is a separate method and is not reached
            // from here.
            Log.d("JS_EVENT", "callback")
        }
    }

    override fun initBindLayout(): Int = R.layout.inte_activity_web

    /**
     * The cast is not checked at runtime because P is erased, so the BasePresenter is used as
     * whatever P is declared to be.
     */
    @Suppress("UNCHECKED_CAST")
    override fun initPresenter(): P = BasePresenter<M, V, I>(context) as P


    override fun initView() {
        bindingET = InteIncludeEscTitleBinding.bind(binding.root)
        bindingET.goBack.setOnClickListener(this)
        bindingET.titleTV.text = title
        // 下拉刷新时重新加载当前URL
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads by loading the current URL again; onProgressChanged stops
            // the spinner once progress reaches 100.
            binding?.webView?.loadUrl(
                    binding?.webView?.url.toString())
        }

        // Every agreement asset variant is served from this one base page, which onPageFinished
        // later fills with the app and company names.
        val modifiedAgreementURL2 = "file:///android_asset/用户协议base.html"

        // Any asset path beginning with the agreement prefix, including variants with suffixes, is
        // redirected to the base page.
        if (content?.startsWith("file:///android_asset/用户协议") == true) {
            content = modifiedAgreementURL2
        }

        if ("file:///android_asset/用户协议.html" == content) {
            content = modifiedAgreementURL2
        }

        // A null content loads an empty string; the load is issued before initWebView attaches
        // settings and clients.
        binding.webView?.loadUrl(content ?: "")
        // The bridge removal applies only when the base agreement page is shown.
        if ("file:///android_asset/用户协议base.html" == content) {
            binding.webView?.removeJavascriptInterface("searchBoxJavaBridge_")
        }
        initWebView()

        /*监听滚动Y坐标*/
        // 使用ViewTreeObserver实现滚动监听
        binding.webView?.viewTreeObserver?.addOnScrollChangedListener { checkScrollPosition() }
    }

    /**
     * Maps the scroll offset to a reading stage: 3 once the visible bottom reaches the content
     * height, 2 once the offset passes half of it, otherwise nothing. Example: content height 2000
     * and view height 800; scrollY 1200 gives 2000 ≥ 2000, stage 3; scrollY 1000 meets the
     * midpoint 1000, stage 2; scrollY 500 reports nothing.
     */
    private fun checkScrollPosition() {

        val scrolledHeight = binding.webView?.scrollY

        // 获取WebView的内容总高度
        val scrollHeight = binding.webView?.contentHeight

        // 获取WebView的可视区域高度
        val webViewHeight = binding.webView?.height

        // 计算中间高度的一半
        val midHeight = scrollHeight!! / 2

        // 确保scrollHeight是有效的值
        if (scrollHeight > 0) {
            // 检查底部并设置数据
            if (scrolledHeight!! + webViewHeight!! >= scrollHeight) {
                // The bottom is tested first so a fully read page records 3 rather than 2.
                setData(3)
            }
            // 检查中间并设置数据
            else if (scrolledHeight >= midHeight) {
                setData(2)
            }
        }
    }


    /**
     * Configures settings, cookies, the page and chrome clients, and the JS bridge on the
     * activity's WebView.
     */
    fun initWebView() {
        // WebView基础设置
        binding?.webView?.let { webView ->
            webView.settings?.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                allowFileAccess = true
                javaScriptCanOpenWindowsAutomatically = true
                loadsImagesAutomatically = true
                defaultTextEncodingName = "utf-8"
                cacheMode = WebSettings.LOAD_DEFAULT
                mediaPlaybackRequiresUserGesture = false
                setSafeBrowsingEnabled(true)

                // 添加以下设置
                setGeolocationEnabled(true)
                setDomStorageEnabled(true)
                setDatabaseEnabled(true)
                setAllowContentAccess(true)
                setAllowFileAccess(true)
                setAllowFileAccessFromFileURLs(false)
                setAllowUniversalAccessFromFileURLs(false)
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                // Appends a marker to the existing user agent so loaded pages can recognize this
                // app.
                userAgentString = "$userAgentString HuochelaApp/1.0" // 添加自定义标识
            }
        }

        // 视觉优化
        binding?.webView?.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding?.webView?.isVerticalScrollBarEnabled = false
        binding?.webView?.isHorizontalScrollBarEnabled = false

        // Cookie管理
        CookieManager.getInstance().apply {
            // Third-party cookie acceptance is set per WebView, while setAcceptCookie applies
            // through the process-wide CookieManager singleton.
            setAcceptThirdPartyCookies(binding.webView, true)
            setAcceptCookie(true)
        }
        // Read once here and captured by the page client for the text substitution script.
        val appName = getString(R.string.app_name)
        // 添加WebViewClient
        binding.webView.webViewClient = object : WebViewClient() {
            // Both branches return true, so the WebView never follows a link on its own: http(s)
            // links are loaded explicitly into the same view, and everything else, custom schemes
            // included, goes to openMeituanPage.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // 添加URL过滤逻辑
                Log.i("_Master", "URL=$url")
                return when {
                    url.startsWith("http://") || url.startsWith("https://") -> {
                        view.loadUrl(url)
                        true
                    }

                    else -> {
                        openMeituanPage(this@WebActivity, url, view)
                        true
                    }
                }
            }

            // Newer overload; delegates to the string overload so both paths share one routing
            // rule.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                Log.i("_Master", "request.url.toString()=${request.url}")
                return shouldOverrideUrlLoading(view, request.url.toString())
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.i("_Master", "页面加载完成: $url")

                // Runs only for the base agreement page; the script walks all non-blank text nodes
                // twice, replacing one placeholder with appName and another with CompanyName, and
                // reports failures to the console, which onConsoleMessage forwards to Logcat.
                if ("file:///android_asset/用户协议base.html" == content) {
                    view!!.evaluateJavascript(
                            """
                    (function() {
                        try {
                            // 第一次替换：应用名称
                            const walker1 = document.createTreeWalker(
                                document.body,
                                NodeFilter.SHOW_TEXT,
                                { acceptNode: node => node.textContent.trim() ? NodeFilter.FILTER_ACCEPT : NodeFilter.FILTER_REJECT },
                                false
                            );
                            while (walker1.nextNode()) {
                                walker1.currentNode.textContent = walker1.currentNode.textContent.replace(/手机字体免费放大/g, '${appName}');
                            }
                            
                            // 第二次替换：公司名称（使用新的TreeWalker）
                            const walker2 = document.createTreeWalker(
                                document.body,
                                NodeFilter.SHOW_TEXT,
                                { acceptNode: node => node.textContent.trim() ? NodeFilter.FILTER_ACCEPT : NodeFilter.FILTER_REJECT },
                                false
                            );
                            while (walker2.nextNode()) {
                                walker2.currentNode.textContent = walker2.currentNode.textContent.replace(/示例企业/g, '${CompanyName}');
                            }
                        } catch (e) {
                            console.error('Text replacement error:', e);
                        }
                    })();
                """.trimIndent(), null
                    )
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.i("_Master", "开始加载页面: $url")
            }

            // Whole-page error callback: first steps back in history or closes the activity
            // through onBack, then offers the failing URL to openMeituanPage; a null failingUrl
            // becomes the string "null".
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // 添加错误处理逻辑
                Log.i("_Master", "WebView加载错误: $errorCode - $description, URL: $failingUrl")
                onBack()
                openMeituanPage(this@WebActivity, failingUrl.toString(), view!!)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // SSL证书错误时取消加载
                Log.i("_Master", "onReceivedSslError")
                // Cancelling leaves the page unloaded and shows no prompt to the user.
                handler?.cancel()
            }

            // Every URL falls to the default branch, so no resource is replaced.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                // 资源拦截和处理
                return when (request.url.toString()) {
                    else -> super.shouldInterceptRequest(view, request)
                }
            }
        }

        // 添加WebChromeClient
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                // JavaScript控制台日志
                Log.i("_Master", "${consoleMessage.messageLevel()}: ${consoleMessage.message()} (${consoleMessage.sourceId()}:${consoleMessage.lineNumber()})")
                // Returning true marks the message as handled after logging it.
                return true
            }

            // 权限请求处理
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                // Geolocation prompts get a denial that is not retained, so the page is asked
                // again on each request.
                callback.invoke(origin, false, false)
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                // Camera, microphone and other web permission requests are always refused.
                request.deny()
            }

            // 加载进度处理
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // At 100 the spinner stops and refresh stays enabled; below 100 it is turned on
                // once if not already showing, so loads started from links also display it.
                if (newProgress == 100) {
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.swipeRefreshLayout.isEnabled = true
                } else if (!binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = true
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        // JavaScript接口
        binding.webView.addJavascriptInterface(JsMonitorInterface(), "JsMonitor")
    }

    /**
     * Only the title bar's back view reacts, and it closes the screen without walking WebView
     * history, unlike the hardware back key.
     */
    override fun onClick(view: View?) {
        when (view) {
            bindingET.goBack -> {
                finishMVPActivity()
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    //Return 返回键在WebView中事件拦截
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key pops WebView history first and falls through to the default handling only
        // when there is none.
        return if ((keyCode == KeyEvent.KEYCODE_BACK && binding?.webView?.canGoBack() == true)) {
            binding?.webView?.goBack()
            true
        } else super.onKeyDown(keyCode, event)
    }


    /**
     *
     * 将美团的协议地址在手机中用美团打开美团的协议地址
     *
     * @param context
     * @param url
     * @param webView
     */
    fun openMeituanPage(context: Context, url: String, webView: WebView) {
        // Hands the URL to any app that resolves a view intent; when none does, known custom
        // scheme prefixes map to fixed web pages and any other scheme is dropped with no action.
        try {
            // 创建意图
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // 判断是否可以响应意图
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                // 如果没有对应客户端，根据不同协议处理
                when {
                    // This branch loads into the activity's own WebView, while the others use the
                    // webView argument.
                    url.startsWith("imeituan://") -> {
                        // 美团H5备用地址
                        val h5Url = Uri.parse("http://i.meituan.com/mttouch/page/home").buildUpon()
                            .appendQueryParameter("programName", "android").appendQueryParameter("mt", "3").appendQueryParameter("container", "h5").build()
                        binding.webView?.loadUrl(h5Url.toString())
                    }

                    url.startsWith("eleme://") -> {
                        webView.loadUrl("https://h5.ele.me/") // 饿了么H5
                    }

                    url.startsWith("pinduoduo://") -> {
                        webView.loadUrl("https://www.pinduoduo.com/") // 拼多多H5
                    }

                    url.startsWith("openapp.jdmobile://") -> {
                        webView.loadUrl("http://www.jd.com") // 京东H5
                    }
                }
            }
        } catch (e: Exception) {
            // Only two exception types get handling and any other is swallowed:
            // ActivityNotFoundException opens an app store search for a browser, and an unparsable
            // URL shows an error dialog.
            when (e) {
                is ActivityNotFoundException -> {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("market://search?q=browser")
                    }
                    context.startActivity(intent)

                }

                is IllegalArgumentException -> {
                    // URL解析失败
                    AlertDialog.Builder(context).setTitle("链接错误").setMessage("无效的网页地址格式").show()
                }
            }
        }
    }

    /**
     * Used by onReceivedError: goes back one history entry when possible, otherwise closes the
     * activity.
     */
    fun onBack() {


        if (binding?.webView?.canGoBack() == true) {
            binding?.webView?.goBack()
            return
        }
        finishMVPActivity()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, including after returning from an app launched by
        // openMeituanPage.
        Tool.setStatusBarStyle(this, false)
    }

    /**
     * Closes the screen; this is not the method exposed to page scripts.
     */
    fun callback() {
        finishMVPActivity()
    }

    /**
     * Keeps the highest stage per agreement, keyed by title. Example: stored "2" and value 3
     * writes "3"; a later value 2 leaves it unchanged. A missing or empty entry stores the first
     * value seen, and a stored value that does not parse makes toInt throw, caught with no write.
     */
    fun setData(value: Int) {
        if (title == "隐私政策") {
            val isAcceptPrivacy = ReadAndWrite.read(context, "isAcceptPrivacy")
            if (isAcceptPrivacy == null || isAcceptPrivacy.isEmpty()) {
                // 首次初始化值
                ReadAndWrite.write(context, "isAcceptPrivacy", "$value")
            } else {
                try {
                    if (value > isAcceptPrivacy.toInt()) {
                        ReadAndWrite.write(context, "isAcceptPrivacy", "$value")
                        Log.i("_Master", "isAcceptTerms=" + value)
                    }
                } catch (e: Exception) {
                }
            }
        } else if (title == "服务协议") {
            // Same highest-value rule for the service agreement under its own key.
            val isAcceptTerms = ReadAndWrite.read(context, "isAcceptTerms")
            if (isAcceptTerms == null || isAcceptTerms.isEmpty()) {
                // 首次初始化值
                ReadAndWrite.write(context, "isAcceptTerms", "$value")
            } else {
                try {
                    if (value > isAcceptTerms.toInt()) {
                        ReadAndWrite.write(context, "isAcceptTerms", "$value")
                        Log.i("_Master", "isAcceptTerms=" + value)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    companion object {
        /*公司名称*/
        @JvmField
        var CompanyName: String = ""

        fun setCompanyName(companyName: String) {
            CompanyName = companyName
        }

    }

}
