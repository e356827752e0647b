package app.download

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager

/**
 * False, after a "无网络连接" toast, when the device has no connected network.
 */
fun checkNetWork(activity: Activity): Boolean {
    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val connected = cm.activeNetworkInfo?.isConnected == true
    if (!connected) {
        toastError(activity, NetworkErrorKey)
    }
    return connected
}

/**
 * Without the rename, both functions compile to the same static checkNetWork(Activity) in one
 * class and clash.
 */
@JvmName("checkNetWorkExt")
fun Activity.checkNetWork(): Boolean = checkNetWork(this)
