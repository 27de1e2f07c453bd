/*
 * Names each bundled preload file and builds its asset path from a localized string resource.
 */
package velrato.android.common.domain.preloader

import android.content.Context
import velrato.android.virtuagym.pro.sportgooi.R

enum class PreloadOptions(private val fileName: String) {
    ACTIVITY_DEFINITIONS("act-definitions.json"),
    BODYMETRIC_DEFINITIONS("bodymetricdefs.json"),
    PLATFORM_PLAN_DEFINITIONS("plans.json");

    /**
     * The resource string is a format pattern, and the file name fills its placeholder. Because
     * the resource can vary by locale, so can the path.
     */
    fun getFilePath(context: Context) : String {
        val i18nDir = context.getString(R.string.assetpath_preload_i18n)
        return String.format(i18nDir, fileName)
    }
}
