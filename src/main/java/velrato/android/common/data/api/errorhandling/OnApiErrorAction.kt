/*
 * Adapts an Rx error callback to a typed handler; any throwable that is not an HttpError or null
 * fails the cast.
 */
package velrato.android.common.data.api.errorhandling

import rx.functions.Action1

abstract class OnApiErrorAction : Action1<Throwable?> {
    override fun call(throwable: Throwable?) {
        onError(throwable as HttpError?)
    }

    abstract fun onError(error: HttpError?)
}
