/*
 * Holds one result row: metric name and type, a value string that is already formatted, and
 * whether the reading may be saved.
 */
package velrato.android.virtuagym.presentation.screen.measurement.result.model

data class ZallaFenOnyxMeasurementItem(val metricName: String,
                                        val metricType: String,
                                        val value: String,
                                        val isValidToSave: Boolean)
