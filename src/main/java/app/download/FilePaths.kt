/*
 * Builds paths under the app's private files directory, random alphanumeric IDs from IdGenerator,
 * and a chooser intent that opens a downloaded file.
 */
package app.download

import android.app.Activity
import android.content.Intent
import android.webkit.MimeTypeMap
import app.platform.IdGenerator
import com.blankj.utilcode.util.UriUtils
import java.io.File

fun getIntelligenceDownloadPath(activity: Activity): String {
    // Resolves to <filesDir>/intelligence/download/ with a trailing slash, so callers can append a
    // file name directly.
    return getIntelligencePath(activity) + "download/"
}

fun getIntelligencePath(activity: Activity): String {
    return activity.filesDir.absolutePath + "/intelligence/"
}

fun getRandomFilePath(activity: Activity): String {
    // Returns only a relative segment of eight random characters and a slash, which
    // getIntelligenceRandomPath places under upload/.
    return IdGenerator.RandToReadableAlphaNum(8) + "/"
}

fun getIntelligenceRandomPath(activity: Activity): String {
    return getIntelligencePath(activity) + "upload/" + getRandomFilePath(activity)
}

fun getRandomID(length: Int = 8): String {
    return IdGenerator.RandToReadableAlphaNum(length)
}

/**
 * Opens a downloaded file in an app that views its type.
 */
fun Activity.openDownloadFile(path: String) {
    val file = File(path)
    val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
    val intent = Intent(Intent.ACTION_VIEW)
    intent.setDataAndType(UriUtils.file2Uri(file), type)
    // Without this flag the chosen app could not read the URI it is handed.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(intent, "打开文件"))
}
