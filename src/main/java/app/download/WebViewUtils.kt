package app.download

import android.webkit.WebView
import org.json.JSONObject

object WebViewUtils {

    /**
     * Calls the page's js function with the arguments as quoted string literals.
     */
    fun callJSFunction(webView: WebView, name: String, args: Array<String>) {
        // JSONObject.quote escapes quotes, backslashes and control characters, so each argument
        // stays one string literal.
        val params = args.joinToString(",") { JSONObject.quote(it) }
        webView.evaluateJavascript("javascript:$name($params)", null)
    }
}
