/*
 * Shows one web page in a WebView. startWebActivity puts the URL in the intent under the WebUrl
 * key, and onCreate reads it back to load the page.
 */
package com.priberel.cpo.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.WebViewBinding

class WebActivity : AppCompatActivity() {

    private val binding by lazy {  WebViewBinding.inflate(layoutInflater) }

    companion object {
        const val WebUrl = "WebUrl"
        fun startWebActivity(context: Context,url:String){
            val intent = Intent(context,WebActivity::class.java)
            intent.putExtra(WebUrl,url)
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Callers are expected to start this through startWebActivity. If the WebUrl extra is
        // missing, the !! throws before anything loads.
        val url=intent.getStringExtra(WebUrl)!!
        binding.webview.loadUrl(url)
        // The back control only closes this activity; it does not step back through the WebView's
        // history.
        binding.frBack.setOnClickListener {
            finish()
        }
    }
}
