/*
 * Sends the nutrition history request, maps its response into history item models with the
 * injected parser, and returns the result through ioToMainSingle.
 */
package velrato.android.virtuagym.domain.api.nutrition.history.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.virtuagym.domain.api.nutrition.history.request.NutritionHistoryRequestGet
import velrato.android.virtuagym.domain.api.nutrition.history.response.NutritionHistoryItemApiResponseParser
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel

import javax.inject.Inject

import rx.Single

class NutritionHistoryRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var apiResponseParser: NutritionHistoryItemApiResponseParser

    /**
     * The parser is read when this method builds the chain, so injection must come first; nothing
     * is sent until the returned Single is subscribed.
     */
    fun fetchNutritionHistory(startDate: Timestamp, endDate: Timestamp, actAsUser: Int, actAsClub: Int): Single<List<NutritionHistoryItemJsonModel>> = sendRequest(
        NutritionHistoryRequestGet(startDate, endDate, actAsUser, actAsClub)
    ).map(
        ParseApiResponseToJsonModels<NutritionHistoryItemJsonModel>(apiResponseParser)
    ).ioToMainSingle()
}
