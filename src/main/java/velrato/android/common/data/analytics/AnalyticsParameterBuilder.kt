/*
 * Collects analytics parameter values keyed by AnalyticsParameterEvent; addParameter overwrites a
 * repeated key and returns the same builder for chaining.
 */
package velrato.android.common.data.analytics

import java.io.Serializable

class AnalyticsParameterBuilder(val parameters: MutableMap<AnalyticsParameterEvent, String> = mutableMapOf()) : Serializable {

    fun addParameter(parameterEvent: AnalyticsParameterEvent, value: String): AnalyticsParameterBuilder {
        parameters.put(parameterEvent, value)
        return this
    }
}
