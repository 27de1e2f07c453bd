/*
 * Sends club member credit requests to the coaching API on the IO dispatcher. Its three
 * collaborators are field-injected, so the requester works only after injection has filled them.
 * getCredits passes its ids straight through to the credit API. putCredit builds a
 * ClubMemberCreditRequestBody from an existing credit plus the new amount, note and optional
 * timestamp.
 */
package velrato.android.coaching.domain.api.credit.requester

import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.api.credit.requestbody.ClubMemberCreditRequestBody
import velrato.android.coaching.domain.api.credit.response.ClubMemberCreditGetResponse
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.coaching.domain.model.credit.ClubMemberCreditHistoryItemMapper
import velrato.android.coaching.domain.model.credit.ClubMemberCreditMapper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

class ClubMemberCreditApiRequester @Inject constructor() {
    @Inject
    lateinit var mapper: ClubMemberCreditMapper
    @Inject
    lateinit var historyItemMapper: ClubMemberCreditHistoryItemMapper
    @Inject
    lateinit var apiClient: CoachApiClient

    suspend fun getCredits(clubId: Long, memberId: Long): Response<ClubMemberCreditGetResponse> =
        withContext(Dispatchers.IO) {
            apiClient.creditApi.getCredits(clubId, memberId, 1)
        }

    suspend fun putCredit(
        credit: ClubMemberCredit,
        creditAmount: Int,
        note: String,
        timestamp: Timestamp?
    ): Response<Void> = withContext(Dispatchers.IO) {
        // Accessing the injected mapper fails when it was never injected
        mapper

        // A null timestamp gives a null valid_until; otherwise the date is formatted with the
        // _1970_01_01_HYPHENATED format.
        val formattedTimestamp = timestamp?.let {
            DateFormatter().formatDate(DateFormatter.DateFormat._1970_01_01_HYPHENATED, it)
        }

        // client_id is a fresh random UUID on every call, so two identical calls still send
        // different bodies; member and service come from the credit, while the club id goes only
        // into the request path.
        val clubMemberCreditRequestBody = ClubMemberCreditRequestBody(
            credit.memberId, credit.serviceType, creditAmount, note, UUID.randomUUID().toString(),
            formattedTimestamp
        )

        apiClient.creditApi.putCredit(credit.clubId, credit.memberId, clubMemberCreditRequestBody)
    }
}
