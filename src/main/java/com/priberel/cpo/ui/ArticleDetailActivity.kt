/*
 * Shows one article inside a WebView that loads a bundled HTML page, then fills that page with the
 * title, author, time and article body through JavaScript once loading finishes. onCreate sets up
 * the WebView, reads the intent extras and starts loading, wires the click handlers, and registers
 * the login result launcher. Like state comes from the server on IO whenever a session ID exists;
 * without one, clicks only flip the icon and adjust the counter locally. The comment prompt text
 * depends on the login state and is refreshed after a successful login or a refreshData call.
 */
package com.priberel.cpo.ui

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import api.ServerApi
import app.article.ArticleCommentDialog
import app.databinding.ArticleDetailBinding
import app.download.WebViewUtils
import app.download.checkNetWork
import app.download.log
import app.download.setVisibilityStatus
import app.download.toastError
import com.priberel.cpo.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ArticleDetailActivity : BaseActivity() {
    private val binding by lazy { ArticleDetailBinding.inflate(layoutInflater) }
    private val url = "file:///android_asset/article_page.html"
    private var articleContent = ""
    private var title = ""
    private var time = ""
    /**
     * Like count shown next to the icon; it is set from the server response, stepped by one on
     * local toggles, or replaced by refreshData.
     */
    private var LikeNumber = 0
    /**
     * Article ID passed to the like request and to the comment dialog; it stays empty when the
     * intent carries no "Id" extra.
     */
    var Id = ""
    private var userName = ""
    private lateinit var startLoginActivity: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initSetting()
        initData()
        initEvent()
        initResultLauncher()
    }

    /**
     * 检测用户是否登录
     */
    private fun checkUserLoginStatus() {
        // A null or empty session ID counts as logged out.
        if (ServerApi.GetUserSessionIDStr().isNullOrEmpty()) {
            val textStr = "请<font color = '#006BF2'>登录</font>后评论"
            // Html.fromHtml renders the font tag, so the login word shows in blue.
            binding.tvSelectComment.text = Html.fromHtml(textStr)
        } else {
            binding.tvSelectComment.text = "选择留言"
        }
    }

    /**
     * 获取点赞状态
     */
    private fun getComplimentStatus(updateStatus: Boolean) {
        // With no network the method returns at once, leaving the icon and count unchanged.
        if (!checkNetWork(this)) return
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO){
                // With updateStatus true the server is asked to change the like as well as report
                // it; false only reads it. The call runs on the IO dispatcher.
                ServerApi.GetAndChangeArticleComplimentStatus_NotAllowedInMainThread(Id,updateStatus)
            }
            // An empty or null ErrMsg is treated as success; only then are the icon and count
            // replaced.
            if(resp.ErrMsg.isNullOrEmpty()){
                binding.ivCompliment.isSelected = resp.Status
                LikeNumber = resp.LikeNumber.toInt()
                showComplimentNum()
            }else{
                toastError(this@ArticleDetailActivity,resp.ErrMsg)
                log("getComplimentStatus:${resp.ErrMsg}")
            }
        }

    }


    private fun initEvent() {
        binding.ivBack.setOnClickListener {
            finishWithTranslateOut()
        }
        binding.ivComment.setOnClickListener {
            openCommentDialog(false)
        }
        binding.rlCompliment.setOnClickListener {
            //判断是否登录
            if (!ServerApi.GetUserSessionIDStr().isNullOrEmpty()) {//获取并更新点赞状态
                getComplimentStatus(true)
            } else {//由于没有登录，点赞状态和点赞数数据的更新只在本地,更新
                // Local toggle only, nothing is sent: count 5 unselected becomes 6 selected, and a
                // second click returns it to 5.
                binding.ivCompliment.isSelected = !binding.ivCompliment.isSelected
                if (binding.ivCompliment.isSelected) {
                    ++LikeNumber
                } else {
                    --LikeNumber
                }
                showComplimentNum()//更新（+1/-1）
            }
        }
        //评论列表
        binding.rlSelectComment.setOnClickListener {
            if (ServerApi.GetUserSessionIDStr().isNullOrEmpty()) {
                //跳转到登录页面
                val intent = Intent(this, LoginActivity::class.java)
                // Tells LoginActivity to return a result, which the launcher in initResultLauncher
                // handles.
                intent.putExtra(LoginActivity.IsNeedResult, true)
                startLoginActivity.launch(intent)
            } else {
                openCommentDialog(true)
            }
        }
        //页面加载完成后填充文章内容
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                //调用js填充标题、作者和时间
                WebViewUtils.callJSFunction(binding.webview, "fillData", arrayOf(title, userName, time))
                //调用js文档显示功能
                val contentArg = if (articleContent.isEmpty()) "" else "JSON.parse(${JSONObject.quote(articleContent)})"
                val jsScript = "document.querySelector('.articlePreview').innerHTML = quillGetHTML($contentArg);"
                // The script's return value is ignored by the empty callback.
                binding.webview.evaluateJavascript("javascript:" + jsScript, {
                    //js回调
                })
            }
        }
        binding.webview.webChromeClient = WebChromeClient()
    }

    /**
     * 注册返回处理
     */
    private fun initResultLauncher() {
        // Registered during onCreate, before the activity starts, which registerForActivityResult
        // requires; the launcher is only used later from a click.
        startLoginActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Any result code other than RESULT_OK leaves the comment prompt as it was.
                checkUserLoginStatus()//更新
            }
        }
    }

    private fun initSetting() {
        val webSettings: WebSettings = binding.webview.settings
        //设置支持缩放
        webSettings.setSupportZoom(true)
        //设置不显示原生控件
        webSettings.displayZoomControls = false;
        //设置支持缩放使用原生控件
        webSettings.builtInZoomControls = true;
        //设置使用宽视口
        webSettings.useWideViewPort = true;
        //设置是否使用概览模式加载页面
        webSettings.setLoadWithOverviewMode(true)
        // 使用默认的初始缩放
        binding.webview.setInitialScale(0)
        //开启JavaScript支持
        webSettings.javaScriptEnabled = true
        //支持通过JS打开新窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        //支持多窗口
        webSettings.setSupportMultipleWindows(true)
        //设置缓存模式
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        //禁用文件访问
        webSettings.allowFileAccess = false
        //禁用文件访问
        webSettings.allowFileAccessFromFileURLs = false
        //禁用文件访问
        webSettings.allowUniversalAccessFromFileURLs = false
        //启用DOM存储和数据库
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        //设置允许混合内容模式，允许http和https混合url
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.setSavePassword(false)
    }

    private fun initData() {
        articleContent = intent.getStringExtra("Content") ?: ""
        log("articleContent:$articleContent")
        title = intent.getStringExtra("Title") ?: ""
        time = intent.getStringExtra("Time") ?: ""
        Id = intent.getStringExtra("Id") ?: ""
        userName = intent.getStringExtra("UserName") ?: ""
        // Fields are assigned above before loading starts, because onPageFinished reads them when
        // it injects the content.
        binding.webview.loadUrl(url)
        //初始化留言区域
        checkUserLoginStatus()
        //初始化点赞信息
        getComplimentStatus(false)
    }

    private fun openCommentDialog(showSelect: Boolean) {
        val dialog = ArticleCommentDialog()
        val bundle = Bundle()
        bundle.putString("ID", Id)
        bundle.putBoolean("showSelect", showSelect)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "ArticleCommentDialog")
    }

    /**
     * 显示点赞数
     */
    private fun showComplimentNum() {
        // Example: 0 hides the number, 150 shows "99+", 42 shows "42".
        when {
            LikeNumber == 0 -> {
                setVisibilityStatus(binding.tvComplimentNum, false)
            }
            LikeNumber > 99 -> {
                setVisibilityStatus(binding.tvComplimentNum, true)
                binding.tvComplimentNum.text = "99+"
            }
            else -> {
                setVisibilityStatus(binding.tvComplimentNum, true)
                binding.tvComplimentNum.text = "$LikeNumber"
            }
        }
    }

    /**
     * Overwrites the like count and icon state with the given values, redraws the count and
     * re-checks the login prompt; the parameter shadows the field, hence this.
     */
    fun refreshData(LikeNumber: Int, liked: Boolean) {
        this.LikeNumber = LikeNumber
        binding.ivCompliment.isSelected = liked
        showComplimentNum()
        checkUserLoginStatus()
    }
}
