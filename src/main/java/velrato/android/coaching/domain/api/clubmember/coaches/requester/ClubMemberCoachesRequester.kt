/*
 * Wraps the coaching API's club member calls for assigning, listing and unassigning a member's
 * coaches. Each suspend method moves its request onto the IO dispatcher and calls through
 * apiClient. Field injection must set apiClient before any method is called. Assign and unassign
 * return the raw Response with no body for the caller to inspect. The listing is mapped down to
 * plain coach member ids.
 */
package velrato.android.coaching.domain.api.clubmember.coaches.requester

import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.api.clubmember.coaches.jsonmodel.ClubMemberCoachesJsonModel
import velrato.android.coaching.domain.api.clubmember.coaches.requestbody.ClubMemberCoachesAssignRequestBody
import velrato.android.common.data.Mapper
import velrato.android.common.extensions.mapResponseList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import javax.inject.Inject

class ClubMemberCoachesRequester @Inject constructor() {
    /**
     * Field injection fills this after construction; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var apiClient: CoachApiClient

    suspend fun assignCoachToMember(clubId: Long, memberId: Long, coachMemberId: Long): Response<Void> {
        return withContext(Dispatchers.IO) {
            apiClient.clubMemberApi.assignCoachToMember(clubId, memberId, ClubMemberCoachesAssignRequestBody(coachMemberId))
        }
    }

    suspend fun getAssignedCoaches(clubId: Long, memberId: Long): ArrayList<Long> {
        return withContext(Dispatchers.IO) {
            // Both mapper methods reduce a json model to its coach_member_id, and toEntities keeps
            // the order of the input list.
            val mapper = object : Mapper.JsonModelMapper<ClubMemberCoachesJsonModel, Long> {
                override fun toEntities(jsonModels: List<ClubMemberCoachesJsonModel>): List<Long> {
                    return jsonModels.map { it.coach_member_id }
                }

                override fun toEntity(jsonModel: ClubMemberCoachesJsonModel): Long {
                    return jsonModel.coach_member_id
                }
            }
            // The mapped result is copied into an ArrayList to match the declared return type.
            ArrayList(apiClient.clubMemberApi.getCoaches(clubId, memberId).mapResponseList(mapper))
        }
    }

    suspend fun unassignMemberFromCoach(clubId: Long, memberId: Long, coachMemberId: Long): Response<Void> {
        return withContext(Dispatchers.IO) {
            // Unlike the assign call, the coach id is passed as a plain argument rather than in a
            // request body.
            apiClient.clubMemberApi.unassignMemberFromCoach(clubId, memberId, coachMemberId)
        }
    }
}
