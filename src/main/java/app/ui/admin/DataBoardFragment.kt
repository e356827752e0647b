/*
 * Shows an admin data board in a WebView inside a swipe-to-refresh layout. Once the view exists,
 * onViewCreated configures the WebView settings and client and then fetches the board URL, and
 * each pull to refresh fetches it again. getData runs the server call off the main thread, stops
 * the refresh spinner, and then either loads the returned URL or logs the error message. Every
 * step uses the same view binding, which is resolved from the fragment's current view.
 */
package app.ui.admin

import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.net.http.SslError
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api.ServerApi
import app.download.getColorByID
import app.download.log
import app.ui.base.LayoutFragment
import app.R
import com.priberel.cpo.databinding.FragmentDataBoardBinding
import com.priberel.cpo.util.FragmentViewBindingProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DataBoardFragment : LayoutFragment(R.layout.fragment_data_board) {
    /**
     * The binding is resolved from requireView(), so it may only be used while the fragment has a
     * view, that is, from onViewCreated onward.
     */
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentDataBoardBinding.bind(fragment.requireView())
    }

    private fun getData() {
        // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed and a late reply is not applied to a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val rsp = withContext(Dispatchers.IO) {
                // The call blocks, so it runs on the IO dispatcher, and the result is handled back
                // on the main thread.
                ServerApi.GetSuperDataBoardUrl_NotAllowedInMainThread()
            }
            // The spinner is cleared for both success and error replies, so a pull-down refresh
            // ends as soon as any reply arrives.
            binding.swr.isRefreshing = false
            // A null or empty ErrMsg is taken as success, and Url is then loaded exactly as
            // returned.
            if (rsp.ErrMsg.isNullOrEmpty()) {
                ("DataBoardFragment:" + rsp.Url).log()
                binding.webview.loadUrl(rsp.Url)
            } else {
                ("DataBoardFragment error:" + rsp.ErrMsg).log()
            }
        }
    }

    private fun initData() {
        getData()
    }

    private fun initEvent() {
        initSetting()
        binding.webview.webViewClient = DataBoardWebViewClient()
        binding.swr.setColorSchemeColors(getColorByID(requireContext(), R.color.colorPrimary))
        // Each pull starts a separate request, so overlapping pulls each load their own reply in
        // turn.
        binding.swr.setOnRefreshListener {
            getData()
        }
    }

    private fun initSetting() {
        binding.webview.settings.run {
            setSupportZoom(true)
            setDisplayZoomControls(false)
            builtInZoomControls = true
            useWideViewPort = true
            loadWithOverviewMode = true
            // A scale of 0 leaves the initial zoom to the WebView default, which works with the
            // wide viewport and overview mode set here.
            binding.webview.setInitialScale(0)
            javaScriptEnabled = true
            setJavaScriptCanOpenWindowsAutomatically(true)
            setSupportMultipleWindows(true)
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = false
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)
            domStorageEnabled = true
            databaseEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            savePassword = false
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The settings and client are applied before the board is requested, since the reply (and
        // its loadUrl) may be handled before getData returns.
        initEvent()
        initData()
    }

    companion object {
        @JvmStatic
        fun newInstance(): DataBoardFragment {
            return DataBoardFragment()
        }
    }

    class DataBoardWebViewClient : WebViewClient() {
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError) {
            // reject pages whose certificate fails validation
            handler?.cancel()
        }
    }
}
