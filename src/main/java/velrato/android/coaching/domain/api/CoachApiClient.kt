/*
 * Groups six Retrofit service interfaces behind one injectable object, creating each on first
 * access from one shared Retrofit instance.
 */
package velrato.android.coaching.domain.api

import velrato.android.coaching.domain.api.client.client.CoachClientApiClient
import velrato.android.coaching.domain.api.clubmember.client.ClubMemberApiClient
import velrato.android.coaching.domain.api.coachprofile.client.CoachProfileApiClient
import velrato.android.coaching.domain.api.credit.client.ClubMemberCreditApiClient
import velrato.android.coaching.domain.api.medicalinfo.client.MedicalInfoApiClient
import velrato.android.coaching.domain.api.note.client.ClubMemberNoteApiClient
import velrato.android.common.data.api.MonolithRetrofitFactory
import retrofit2.Retrofit
import javax.inject.Inject

class CoachApiClient @Inject constructor() {

    /**
     * Set by field injection after construction; reading any API property before then makes the
     * lazy retrofit throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var monolithRetrofitFactory: MonolithRetrofitFactory
    /**
     * Built on first use of any API property, then shared by all six.
     */
    private val retrofit: Retrofit by lazy { monolithRetrofitFactory.buildRetrofit() }

    /**
     * Each proxy is created once and cached; default lazy is synchronized, so concurrent first
     * reads get one instance.
     */
    val clubMemberNoteApi: ClubMemberNoteApiClient by lazy {
        retrofit.create(ClubMemberNoteApiClient::class.java)
    }

    val medicalInfoApi: MedicalInfoApiClient by lazy {
        retrofit.create(MedicalInfoApiClient::class.java)
    }

    val coachClientApi: CoachClientApiClient by lazy {
        retrofit.create(CoachClientApiClient::class.java)
    }

    val creditApi: ClubMemberCreditApiClient by lazy {
        retrofit.create(ClubMemberCreditApiClient::class.java)
    }

    val coachProfileApi: CoachProfileApiClient by lazy {
        retrofit.create(CoachProfileApiClient::class.java)
    }

    val clubMemberApi: ClubMemberApiClient by lazy {
        retrofit.create(ClubMemberApiClient::class.java)
    }
}
