/*
 * Base for preloaders that read bundled JSON from the app assets. Subclasses call
 * openPreloadStream, which logs a missing asset and returns null instead of throwing.
 */
package velrato.android.common.domain.preloader

import android.content.Context
import velrato.android.logging.Logger
import java.io.IOException
import java.io.InputStream

abstract class EntityPreloader(val context: Context) {

    /**
     * The caller owns the returned stream and must close it.
     */
    fun openPreloadStream(preloadOption: PreloadOptions) : InputStream? {
        val fileName = preloadOption.getFilePath(context)
        return try {
            context.assets.open(fileName)
        } catch (e: IOException) {
            Logger.recordThrowable(e)
            null
        }
    }
}
