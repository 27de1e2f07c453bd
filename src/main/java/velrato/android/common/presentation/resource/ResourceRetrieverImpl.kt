/*
 * Implements ResourceRetriever by forwarding every call to the Resources of the given Context.
 * There are two formatting paths. The String.format methods fetch the raw string and format it
 * with Locale.ENGLISH. getStringWithValues and the plural methods let Resources format with its
 * own configured locale.
 */
package velrato.android.common.presentation.resource

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import java.util.Locale

class ResourceRetrieverImpl(val context: Context) : ResourceRetriever {

    override fun getStringArray2(resId: Int): Array<String> {
        return resources.getStringArray(resId)
    }

    override fun getStringArray(resId: Int): Array<String> {
        return resources.getStringArray(resId)
    }

    override fun getDrawable2(resId: Int): Drawable {
        return resources.getDrawable(resId)
    }

    override fun getFormattedStringWithTwoArgs(resId: Int,
                                               firstArg: String?,
                                               secondArg: String?): String {
        // Locale.ENGLISH keeps digits and separators in English form whatever the device language,
        // so a %d of 1234 stays "1234" even under a locale with other numerals. The arguments must
        // match the string's specifiers in count and type, or String.format throws.
        return String.format(Locale.ENGLISH,
                resources.getString(resId),
                firstArg,
                secondArg)
    }

    override fun getFormattedStringWithLong(resId: Int, value: Long): String {
        return String.format(Locale.ENGLISH,
                resources.getString(resId),
                value)
    }

    override fun getFormattedStringWithInt(resId: Int, number: Int): String {
        return String.format(Locale.ENGLISH,
                resources.getString(resId),
                number)
    }

    override fun getFormattedStringWithThreeArgs(resId: Int,
                                                 firstArg: String?,
                                                 secondArg: String?,
                                                 thirdArg: String?): String {
        return String.format(Locale.ENGLISH,
                resources.getString(resId),
                firstArg,
                secondArg,
                thirdArg)
    }

    override fun getPluralString(resId: Int, amount: Int): String {
        // For example, amount 1 picks the English "one" form and amount 5 the "other" form, and
        // either way the same number is inserted.
        return resources.getQuantityString(resId, amount, amount)
    }

    override fun getBoolean(resId: Int): Boolean {
        return resources.getBoolean(resId)
    }

    override fun getColor(resId: Int): Int {
        return resources.getColor(resId)
    }

    /**
     * The value is read from the context on every access, so it follows the context's current
     * configuration.
     */
    override val resources: Resources
        get() {
            return context.resources
        }

    override fun getString(resId: Int): String {
        return resources.getString(resId)
    }

    override fun getStringWithValues(resId: Int, value: Int, value2: Int): String {
        // This formats with Resources rather than the fixed English locale, so numbers here follow
        // the context's locale.
        return resources.getString(resId, value, value2)
    }

    override fun getPluralStringWithArgs(resId: Int, amount: Int, formatArgs: Int): String {
        return resources.getQuantityString(resId, amount, formatArgs)
    }

    override fun getTypedArray(resId: Int): TypedArray {
        // The caller should recycle the returned TypedArray once it has been read.
        return resources.obtainTypedArray(resId)
    }

    override fun getFormattedStringWithArg(resId: Int, arg: String?): String {
        // A null arg is printed by %s as the text "null".
        return String.format(Locale.ENGLISH,
                resources.getString(resId),
                arg)
    }

    override fun getPluralStringWithValues(resId: Int, quantity: Int, values: Any?): String {
        return resources.getQuantityString(resId, quantity, values)
    }

    override fun getPluralStringWithArgsAndValues(resId: Int, amount: Int, formatArgs: Int, values: Any?): String {
        // amount picks the plural form, formatArgs fills the first format argument and values
        // fills the second.
        return resources.getQuantityString(resId, amount, formatArgs, values)
    }
}
