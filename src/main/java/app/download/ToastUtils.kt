/*
 * Shows plain, error and success toasts built on the app context. Messages containing known marker
 * strings are swapped for fixed user-facing texts, checked in a set order where the first match
 * wins. Error toasts and success toasts each keep a weak reference to the last one shown, so a new
 * toast cancels its predecessor instead of queueing behind it. The two references are separate, so
 * an error toast never cancels a success toast. Both custom toasts inflate a binding layout and
 * sit 150 px below the top of the screen.
 */
package app.download

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import app.databinding.SimpleTextBinding
import app.databinding.ToastSuccessBinding
import com.noober.background.drawable.DrawableCreator
import com.priberel.cpo.App
import java.lang.ref.WeakReference

const val NetworkErrorKey = "无网络连接"
const val NetworkErrorKey2 = "z3a2t3skua"
const val NetworkTimeOutKey = "5ezwv5mers"
/**
 * Held weakly so a finished toast can be collected; null when none is tracked.
 */
var errorToastRef: WeakReference<Toast>? = null

var successToastRef: WeakReference<Toast>? = null

/**
 * Marker checks run timeout before no-network; other or null messages pass through unchanged.
 */
fun toast(msg: String?) {
    val context = App.appContext
    var text = msg
    if (msg != null) {
        if (msg.contains("b8jk2e8fjc")) {
            text = "登录状态已过期，请先登录"
        } else if (msg.contains(NetworkTimeOutKey)) {
            text = "网络连接错误"
        } else if (msg.contains(NetworkErrorKey)) {
            text = "无网络连接"
        }
    }
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

@JvmName("toastExt")
fun String?.toast() = toast(this)

fun toastError(context: Activity, msg: String?) {
    // Cancels the previous error toast so the new one shows at once.
    if (errorToastRef != null) {
        val toast: Toast? = errorToastRef!!.get()
        toast?.cancel()
        errorToastRef = null
    }
    val toast = Toast(App.appContext)
    errorToastRef = WeakReference(toast)
    val layoutInflater = LayoutInflater.from(App.appContext)
    val s: SimpleTextBinding = SimpleTextBinding.inflate(layoutInflater)
    toast.duration = Toast.LENGTH_LONG
    toast.view = s.root
    toast.setGravity(Gravity.TOP, 0, 150)
    // Same marker order as toast(); any other message, null included, is shown as given.
    if (msg != null && msg.contains("b8jk2e8fjc")) {
        s.tv.text = "登录状态已过期，请先登录"
    } else if (msg != null && msg.contains(NetworkTimeOutKey)) {
        s.tv.text = "网络连接错误"
    } else if (msg != null && msg.contains(NetworkErrorKey)) {
        s.tv.text = "无网络连接"
    } else {
        s.tv.text = msg
    }
    toast.show()
}

@JvmName("toastErrorExt")
fun Activity.toastError(msg: String?) = toastError(this, msg)

/**
 * bg_color is an ARGB long; toInt keeps the low 32 bits, so 0xFF000000 becomes opaque black.
 */
fun Activity.toastSuccess(
    msg: String?,
    bg_color: Long = 0xFF000000
) {
    if (successToastRef != null) {
        val toast: Toast? = successToastRef!!.get()
        toast?.cancel()
        successToastRef = null
    }

    val toast = Toast(App.appContext)
    successToastRef = WeakReference(toast)

    // Inflates with the Activity's own inflater, whereas the error toast uses one from
    // App.appContext.
    val s: ToastSuccessBinding = ToastSuccessBinding.inflate(layoutInflater)
    toast.duration = Toast.LENGTH_SHORT
    // Background is a solid color with 12 dp rounded corners.
    val drawable = DrawableCreator.Builder()
        .setCornersRadius(dp2px(12f))
        .setSolidColor(bg_color.toInt())
        .build()
    s.ll.setBackgroundDrawable(drawable)
    toast.view = s.root
    toast.setGravity(Gravity.TOP, 0, 150)
    s.tv.text = msg
    toast.show()
}

@JvmName("toastSuccessOf")
fun toastSuccess(context: Activity, msg: String?) = context.toastSuccess(msg)

/**
 * The same success toast on a fixed green background.
 */
fun toastSuccessGreen(
    context: Activity,
    msg: String?
){
    context.toastSuccess(msg, 0xFF48BA40)
}
