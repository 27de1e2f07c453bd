package app.deeplink

import velrato.android.virtuagym.presentation.navigation.Navigator
import kotlin.jvm.internal.Intrinsics

object ContextStringResolver {

    /**
     * Returns the string resource, failing with [expression] in the message when it is null.
     */
    @JvmStatic
    fun getString(navigator: Navigator, stringResource: Int, expression: String): String {
        val string = navigator.activity.getString(stringResource)
        // Throws with expression in its message if the lookup returned null, instead of passing
        // null on.
        Intrinsics.checkNotNullExpressionValue(string, expression)
        return string
    }
}
