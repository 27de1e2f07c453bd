/*
 * Declares the Retrofit endpoints for joining a group and for paging through its members and
 * messages. Retrofit supplies the implementation. Each suspend call returns the raw Response, so
 * callers read the HTTP status and body themselves.
 */
package velrato.android.common.domain.api.groupmember.client

import velrato.android.common.domain.api.group.requestbody.GroupJoinRequestBody
import velrato.android.common.domain.api.group.response.GroupMessageListGetResponse
import velrato.android.common.domain.api.groupmember.response.GroupMemberGetResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Contains the definition of all calls related to [Group]
 */
interface GroupApiClient {

    /**
     * group_id fills the path and act_as_club goes in the query string; with encoded = true both
     * are inserted without further URL encoding. The Void response type means only the status and
     * headers carry information.
     */
    @PUT("v0/group/{group_id}/join")
    suspend fun joinGroup(@Path(value = "group_id", encoded = true) groupId: Long,
                  @Query(value = "act_as_club", encoded = true) actAsClub: Long,
                  @Body requestBody: GroupJoinRequestBody): Response<Void>

    @GET("v0/group/{group_id}/members")
    suspend fun getGroupMembers(@Path(value = "group_id", encoded = true) groupId: Int,
                        @Query(value = "max_results", encoded = true) maxResults: Int,
                        @Query(value = "page", encoded = true) page: Int): Response<GroupMemberGetResponse>

    /**
     * max_results and page choose which page of messages is returned. The body is parsed into
     * GroupMessageListGetResponse.
     */
    @GET("v0/group/{group_id}/messages")
    suspend fun getGroupMessages(@Path(value = "group_id", encoded = true) groupId: Int,
                         @Query(value = "act_as_club", encoded = true) actAsClub: Long,
                         @Query(value = "max_results", encoded = true) pageSize: Int,
                         @Query(value = "page", encoded = true) page: Int): Response<GroupMessageListGetResponse>
}
