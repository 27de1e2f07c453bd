/*
 * Declares the Retrofit endpoints for posting a message to a user or a group and for fetching one
 * message by id. Each suspend call returns the raw Response, so callers must check the HTTP status
 * themselves instead of catching an exception.
 */
package velrato.android.common.domain.api.message.client

import velrato.android.common.domain.api.group.response.GroupMessageListGetResponse
import velrato.android.common.domain.api.message.requestbody.MessagePutRequestBody
import velrato.android.common.domain.api.message.respone.MessagePutResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MessageApiClient {

    @PUT("v0/user/{user_id}/message")
    suspend fun postMessageToUser(
        @Body body: MessagePutRequestBody,
        @Path("user_id", encoded = true) userId: Int
    ): Response<MessagePutResponse>

    /**
     * clubId is non-null, so act_as_club is sent on every group post.
     */
    @PUT("v0/group/{group_id}/message")
    suspend fun postMessageToGroup(
        @Body body: MessagePutRequestBody,
        @Path("group_id", encoded = true) groupId: Int,
        @Query("act_as_club", encoded = true) clubId: Long
    ): Response<MessagePutResponse>

    @GET("v0/message/{message_id}")
    suspend fun getMessage(
        @Path("message_id", encoded = true) messageId: Int
    ): Response<GroupMessageListGetResponse>


}
