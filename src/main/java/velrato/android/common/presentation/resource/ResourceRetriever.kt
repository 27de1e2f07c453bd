/*
 * Declares lookups by resource id for plain, formatted and plural strings, string and typed
 * arrays, drawables, colors and booleans. ResourceRetrieverImpl answers each call from its
 * Context's Resources, so callers written against this interface need no Context, and the
 * fixed-arity methods spare them from building varargs arrays.
 */
package velrato.android.common.presentation.resource

import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes

/**
 * ResourceRetriever is used for accessing the contents of the resource files.
 * This is a simple wrapper of Resources.
 */
interface ResourceRetriever {

    fun getStringArray2(resId: Int): Array<String>

    fun getStringArray(@ArrayRes resId: Int): Array<String>

    fun getDrawable2(resId: Int): Drawable

    fun getFormattedStringWithTwoArgs(resId: Int,
                                      firstArg: String?,
                                      secondArg: String?): String

    fun getFormattedStringWithLong(resId: Int, value: Long): String

    fun getFormattedStringWithInt(resId: Int, number: Int): String

    fun getFormattedStringWithThreeArgs(resId: Int,
                                        firstArg: String?,
                                        secondArg: String?,
                                        thirdArg: String?): String

    /**
     * The amount both picks the plural form and fills the string's single format argument.
     */
    fun getPluralString(resId: Int, amount: Int): String

    fun getBoolean(resId: Int): Boolean

    fun getColor(resId: Int): Int

    val resources: Resources

    fun getString(resId: Int): String

    fun getStringWithValues(resId: Int, value: Int, value2: Int): String

    /**
     * Here amount only picks the plural form, and formatArgs is the value written into the text.
     */
    fun getPluralStringWithArgs(resId: Int, amount: Int, formatArgs: Int): String

    fun getTypedArray(resId: Int): TypedArray

    fun getFormattedStringWithArg(resId: Int, arg: String?): String

    fun getPluralStringWithValues(resId: Int, quantity: Int, values: Any?): String

    fun getPluralStringWithArgsAndValues(resId: Int, amount: Int, formatArgs: Int, values: Any?): String
}
