/*
 * Streams an HTTP response body into a file and exposes the download as a cold Flow of
 * DownloadState values. A collector sees repeated InProgress percentages and then Success with the
 * file, or a single Error. The request sends the user's session ID as a cookie. A non-200 status
 * ends the flow with an Error, and catch turns any exception from connecting or copying into an
 * Error. flowOn moves all blocking work to Dispatchers.IO, so collectors may gather on the main
 * thread.
 */
package app.download

import api.ServerApi
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object DownloadManager {

    private const val TAG = "DownloadManager"

    /**
     * Copies the stream into file in chunks and closes both streams. onProgress gets the running
     * total, not the chunk size: a 10,000-byte stream read with the 8,192-byte default buffer
     * reports 8192, then 10000.
     */
    private fun saveToFile(fis: InputStream, file: File, onProgress: (Long) -> Unit) {
        fis.use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var bytesCopied: Long = 0
                var bytes = input.read(buffer)
                while (bytes >= 0) {
                    output.write(buffer, 0, bytes)
                    bytesCopied += bytes
                    bytes = input.read(buffer)
                    onProgress(bytesCopied)
                }
            }
        }
    }

    suspend fun download(
        url: String,
        path: String
    ): Flow<DownloadState> {
        // The flow is cold, so nothing connects until it is collected, and each collection opens a
        // new connection.
        return flow {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.setRequestProperty("Cookie", "Session=${ServerApi.GetUserSessionIDStr()}")
            conn.connectTimeout = 5000
            conn.readTimeout = 1000 * 60
            // Reading responseCode is what sends the request and waits for the status line.
            if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                Logger.log("${TAG}:error:${conn.responseCode},msg:${conn.responseMessage}")
                emit(DownloadState.Error(IOException(conn.responseCode.toString())))
                return@flow
            }
            // Creates the file and any missing parent directories, so outputStream can open it.
            FileUtils.createOrExistsFile(path)
            val fis = conn.inputStream
            val file = File(path)
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var bytesCopied: Long = 0
            // This is the Content-Length as an Int, and each percentage divides by it: 50,000 of
            // 200,000 bytes copied emits 25.
            val totalSize = conn.contentLength
            fis.use { input ->
                file.outputStream().use { output ->
                    var bytes = input.read(buffer)
                    while (bytes >= 0) {
                        output.write(buffer, 0, bytes)
                        bytesCopied += bytes
                        bytes = input.read(buffer)
                        // Progress as a percentage of the reported content length
                        emit(DownloadState.InProgress(((bytesCopied.toDouble() / totalSize) * 100).toInt()))
                    }
                }
            }
            emit(DownloadState.Success(file))
        }.catch {
            emit(DownloadState.Error(it))
        }.flowOn(Dispatchers.IO)
    }
}
