/*
 * Registers a Glide loader for String models that fetches a logo's bytes from the server by id and
 * hands them to Glide as a ByteBuffer. The factory builds a stateless LogoLoader. The loader keys
 * each request by the id string and creates a LogoFetcher, which makes one blocking call and
 * reports either the bytes or a failure.
 */
package app.glide

import api.ServerApi
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Loads a company logo by its id: the bytes come from GetUserLogo.
 */
class StringByteBufferLoaderFactory : ModelLoaderFactory<String, ByteBuffer> {

    /**
     * The loader holds no state, so a fresh one per build is enough.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, ByteBuffer> {
        return LogoLoader()
    }

    override fun teardown() {
    }

    private class LogoLoader : ModelLoader<String, ByteBuffer> {
        override fun buildLoadData(
            model: String,
            width: Int,
            height: Int,
            options: Options
        ): ModelLoader.LoadData<ByteBuffer> {
            // The id is the source key Glide caches under, so width, height and options do not
            // change which bytes are fetched.
            return ModelLoader.LoadData(ObjectKey(model), LogoFetcher(model))
        }

        /**
         * This claims every String, so any String model reaching this loader is treated as a logo
         * id.
         */
        override fun handles(model: String): Boolean {
            return true
        }
    }

    private class LogoFetcher(private val logoId: String) : DataFetcher<ByteBuffer> {
        // Glide runs loadData on its own source thread, so the blocking call is allowed here.
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in ByteBuffer>) {
            val resp = ServerApi.GetUserLogo_NotAllowedInMainThread(logoId)
            // Success needs no error message and a non-empty byte array; anything else fails the
            // load.
            if (resp.ErrMsg.isNullOrEmpty() && resp.Byte != null && resp.Byte.isNotEmpty()) {
                callback.onDataReady(ByteBuffer.wrap(resp.Byte))
            } else {
                // A null ErrMsg appears as the text null in the exception message.
                callback.onLoadFailed(IOException("logo $logoId: ${resp.ErrMsg}"))
            }
        }

        /**
         * There is nothing to release here, because the bytes are wrapped in memory rather than
         * streamed.
         */
        override fun cleanup() {
        }

        override fun cancel() {
        }

        override fun getDataClass(): Class<ByteBuffer> {
            return ByteBuffer::class.java
        }

        override fun getDataSource(): DataSource {
            // This marks the bytes as fetched from a remote source, which Glide's disk cache
            // strategy takes into account.
            return DataSource.REMOTE
        }
    }
}
