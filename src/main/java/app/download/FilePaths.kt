package app.download

import android.app.Activity
import app.platform.IdGenerator

fun getIntelligenceDownloadPath(activity: Activity): String {
    return getIntelligencePath(activity) + "download/"
}

fun getIntelligencePath(activity: Activity): String {
    return activity.filesDir.absolutePath + "/intelligence/"
}

/**
 * The activity argument is unused; the result is a relative segment such as "a1B2c3D4/" for
 * callers to append.
 */
fun getRandomFilePath(activity: Activity): String {
    return IdGenerator.RandToReadableAlphaNum(8) + "/"
}

/**
 * Each call picks a new random subfolder under intelligence/upload/ inside internal storage.
 */
fun getIntelligenceRandomPath(activity: Activity): String {
    return getIntelligencePath(activity) + "upload/" + getRandomFilePath(activity)
}

fun getRandomID(length: Int = 8): String {
    return IdGenerator.RandToReadableAlphaNum(length)
}
