/*
 * Writes info-level log lines under one tag, and reads or copies content behind a uri through the
 * activity's ContentResolver. The top-level log helpers just forward to the Logger object.
 */
package app.download

import android.app.Activity
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import java.io.File

fun log(msg: Any?) {
    Logger.log(msg)
}

fun String.log() {
    Logger.log(this)
}

object Logger {

    private const val TAG = "cpo"

    fun log(msg: Any?) {
        // A null message is logged as the text null.
        Log.i(TAG, msg.toString())
    }

    /**
     * Display name and size of a content uri; the size is -1 when the provider does not tell it.
     */
    fun getUriNameAndSize(activity: Activity, uri: Uri): Pair<String, Long> {
        // If the provider gives no display name, the name falls back to the uri's last path
        // segment, or to an empty name when there is no path.
        var name = uri.lastPathSegment ?: ""
        var size = -1L
        activity.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                // A column index of -1 means the provider has no such column, so the fallback
                // value is kept.
                if (nameIndex >= 0 && !cursor.isNull(nameIndex)) name = cursor.getString(nameIndex)
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex)
            }
        }
        return Pair(name, size)
    }

    fun getUriType(activity: Activity, uri: Uri): String? {
        return activity.contentResolver.getType(uri)
    }

    fun copyUriToFile(activity: Activity, uri: Uri, path: String) {
        val file = File(path)
        // Missing parent folders are created first so the output stream can open.
        file.parentFile?.mkdirs()
        // A null input stream leaves the file unwritten; otherwise any existing file at path is
        // replaced by the copy.
        activity.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        }
    }
}
