/*
 * Holds only a field-injected BodyMetricFactory; the Inject constructor lets the injector create
 * it and then set the field.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.response.model

import velrato.android.common.domain.model.bodymetric.BodyMetricFactory
import javax.inject.Inject

class DetailedActivityForDayMapper @Inject constructor() {
    @Inject
    lateinit var bodyMetricFactory: BodyMetricFactory
}
