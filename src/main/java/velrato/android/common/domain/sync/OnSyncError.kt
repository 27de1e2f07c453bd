/*
 * Routes a sync failure to a SingleSubscriber. Only server-side HTTP failures reach onError. Every
 * other throwable is logged and reported as a success with 0.
 */
package velrato.android.common.domain.sync

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.injection.CommonInjector
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Locale
import rx.SingleSubscriber
import rx.functions.Action1

class OnSyncError(var subscriber: SingleSubscriber<in Long>) : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        Logger.recordThrowable(throwable)

        if (throwable is HttpError) {

            val isError = !throwable.response.isSuccess
            val responseCode: Int = throwable.response.statusCode

            // A successful response with status 404 gives onSuccess(0). A failed response, or any
            // status from 500 to 599, takes the error path.
            if (!isError && (responseCode < 500 || responseCode >= 600)) {
                subscriber.onSuccess(0L)
            } else {
                val responseBody = throwable.body

                val resourceRetriever = CommonInjector.getApplicationComponent().resourceRetriever()
                val localizedTryAgainString = resourceRetriever.getString(R.string.try_again_later)
                val localizedErrorString = resourceRetriever.getString(R.string.error)

                val errorMessage =
                    String.format(Locale.ENGLISH, "%s: %s %s",
                        localizedErrorString, responseBody, localizedTryAgainString)

                // Saves the localized message under "latest_api_error" before onError, so it can
                // be read later.
                VelratoAppBase.prefs.setConfigItem("latest_api_error",
                    errorMessage)
                subscriber.onError(throwable)
            }
        } else {
            // Non-HTTP throwables, such as network exceptions, are only recorded and are not
            // passed on as errors.
            subscriber.onSuccess(0L)
        }
    }

    interface Listener {
    }
}
