/*
 * A download is either in progress with a percentage, finished with its file, or failed with a
 * cause.
 */
package app.download

import java.io.File

sealed class DownloadState {

    data class InProgress(val progress: Int) : DownloadState()

    data class Success(val file: File) : DownloadState()

    data class Error(val throwable: Throwable) : DownloadState()
}
