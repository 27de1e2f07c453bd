/*
 * Copies a video response body into a file in the app's files directory, as an Rx function that
 * returns true only when the whole copy succeeds. The function is an inner class so it can use the
 * requester's injected context, and the streams and body are closed again in the finally block on
 * every path.
 */
package velrato.android.common.domain.asset.requester

import android.content.Context
import velrato.android.common.domain.asset.VideoClient
import velrato.android.common.domain.asset.response.VideoResponse
import velrato.android.logging.Logger
import rx.functions.Func1
import java.io.BufferedInputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

/**
 * Stores video responses as files in the app's files directory.
 */
class VideoRequester @Inject constructor() {

    @Inject lateinit var videoClient: VideoClient
    @Inject lateinit var context: Context

    /**
     * fileName is resolved against filesDir; a file of that name is truncated and overwritten.
     */
    inner class StoreResponseAsVideo(val fileName: String?) : Func1<VideoResponse, Boolean> {

        override fun call(response: VideoResponse): Boolean {
            var success = false
            var inputStream: BufferedInputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val file = File(context.filesDir, fileName)
                inputStream = BufferedInputStream(response.body.byteStream(), 16 * 1024)
                outputStream = FileOutputStream(file)

                val buffer = ByteArray(16 * 1024)
                var len = 0
                while (true) {
                    // read returns -1 at end of stream; each chunk is written with its actual
                    // length, so a short final read adds no stale bytes.
                    len = inputStream.read(buffer)
                    if (len == -1) {
                        break
                    }
                    outputStream.write(buffer, 0, len)
                }

                outputStream.flush()
                outputStream.close()
                inputStream.close()
                response.body.close()
                // Reached only when no step above threw an IOException; otherwise the error is
                // logged and false is returned.
                success = true
            } catch (e: IOException) {
                Logger.recordThrowable(e)
            } finally {
                closeQuietly(outputStream)
                closeQuietly(inputStream)
                response.body.close()
            }

            return success
        }

        private fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (e: IOException) {
                Logger.recordThrowable(e)
            }
        }
    }
}
