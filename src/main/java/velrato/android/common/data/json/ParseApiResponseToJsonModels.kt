/*
 * Wraps an ApiResponseParser as an RxJava Func1 so it can be passed to map, and passes every call
 * straight to the parser.
 */
package velrato.android.common.data.json

import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.api.response.ApiResponse

import rx.functions.Func1

@Deprecated("Use ApiResponseParser directly")
class ParseApiResponseToJsonModels<JsonModelType : JsonModel>(
        var parser: ApiResponseParser<*, JsonModelType>
) : Func1<ApiResponse?, List<JsonModelType>> {
    override fun call(response: ApiResponse?): List<JsonModelType> {
        return parser.parse(response)
    }
}
