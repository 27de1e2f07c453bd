/*
 * Adapts a Kotlin lambda to an Rx Action1, so one class can serve many subscribe callbacks, with
 * the mode naming the result type each one expects.
 */
package app.actions

import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.common.presentation.screen.grantaccess.model.SupportAccessInteractor
import rx.functions.Action1

internal class FunctionCallAction<T>(callback: (T) -> Any?, private val mode: Int) :
    Action1<T> {
    /**
     * This cast erases the lambda's parameter type so that every mode can call it, which leaves
     * the casts in call as the only type checks.
     */
    @Suppress("UNCHECKED_CAST")
    private val callback = callback as (Any?) -> Any?

    override fun call(result: T) {
        // Each branch casts before calling: a non-null result of another type throws
        // ClassCastException, while null passes through; mode 4 forwards without a check, and any
        // mode above 19 or below 0 expects a Throwable.
        when (this.mode) {
            0 -> callback(result as Long?)
            1 -> callback(result as Long?)
            2 -> callback(result as Number?)
            3 -> callback(result as Long?)
            4 -> callback(result)
            5 -> callback(result as SupportAccessInteractor.SupportAccessDetails?)
            6 -> callback(result as Throwable?)
            7 -> callback(result as SupportAccessInteractor.SupportAccessDetails?)
            8 -> callback(result as Throwable?)
            9 -> callback(result as ApiResponse?)
            10 -> callback(result as Throwable?)
            11 -> callback(result as PermissionResult?)
            12 -> callback(result as PermissionResult?)
            13 -> callback(result as Boolean?)
            14 -> callback(result as Throwable?)
            15 -> callback(result as Boolean?)
            16 -> callback(result as Throwable?)
            17 -> callback(result as Boolean?)
            18 -> callback(result as Throwable?)
            19 -> callback(result as List<*>?)
            else -> callback(result as Throwable?)
        }
    }
}
