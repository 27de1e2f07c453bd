/*
 * Carries the three values of a notification analytics event as a serializable object.
 */
package velrato.android.common.data.analytics

import java.io.Serializable

class NotificationAnalyticsEvent(
    val contentName: String,
    val contentId: String,
    val source: String
) :
    Serializable {

    /**
     * Each call builds a new builder, mapping contentName, contentId and source to CONTENT_NAME,
     * CONTENT_ID and SOURCE.
     */
    fun toParameterBuilder(): AnalyticsParameterBuilder {
        val parameterBuilder: AnalyticsParameterBuilder = AnalyticsParameterBuilder()

        parameterBuilder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, contentName)
        parameterBuilder.addParameter(AnalyticsParameterEvent.CONTENT_ID, contentId)
        parameterBuilder.addParameter(AnalyticsParameterEvent.SOURCE, source)

        return parameterBuilder
    }

    companion object
}
