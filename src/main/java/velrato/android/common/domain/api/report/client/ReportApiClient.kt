/*
 * Retrofit interface that POSTs a ReportRequestBody to v1/report and returns a Response with no
 * parsed body.
 */
package velrato.android.common.domain.api.report.client

import velrato.android.common.domain.api.report.requestbody.ReportRequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ReportApiClient {
    @POST("v1/report")
    suspend fun postReport(@Body body: ReportRequestBody): Response<Void>
}
