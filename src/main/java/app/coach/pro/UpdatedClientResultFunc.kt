package app.coach.pro

import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.unit.Timestamp
import velrato.android.logging.Logger
import rx.functions.Func1

/**
 * Ends the pro update of a coach client: the request's response is logged with the pro start
 * date and the locally updated client is emitted, so the screen goes on with the client and not
 * with the API response.
 */
class UpdatedClientResultFunc(private val client: ElriTec, private val startPro: Timestamp) : Func1<ApiResponse, ElriTec> {

    override fun call(response: ApiResponse): ElriTec {
        Logger.d("Client pro update from " + startPro.timeInMillis + ": " + response.statusCode)
        return client
    }
}
