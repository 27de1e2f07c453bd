/*
 * Carries an API call's HTTP result by passing status code, message, body, method and URL
 * unchanged to HttpResponse.
 */
package velrato.android.common.data.api.response

import velrato.android.common.data.http.HttpResponse

class ApiResponse(
        statusCode: Int,
        statusMessage: String,
        responseBody: String,
        requestMethod: String,
        requestUrl: String)
: HttpResponse(statusCode, statusMessage, responseBody, requestMethod, requestUrl)
