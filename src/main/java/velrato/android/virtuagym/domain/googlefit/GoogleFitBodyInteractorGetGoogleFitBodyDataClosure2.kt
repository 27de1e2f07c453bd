/*
 * Reads the user's weight and height from Google Fit history and converts them into the user's
 * preferred units. It takes the client and history client from the interactor and builds one read
 * request for both data types. It passes the request to GoogleFitClient.readData, then walks the
 * returned data sets, keeping the first point of each kind. A failed read gives null, while a
 * successful read always gives a GoogleFitBodyData, even if both values are null.
 */
package velrato.android.virtuagym.domain.googlefit

import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.conversion.LengthConverter
import velrato.android.common.domain.model.user.UserWeight
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit

class GoogleFitBodyInteractorGetGoogleFitBodyDataClosure2(
    val interactor: GoogleFitBodyInteractor
) : suspend (CoroutineScope) -> GoogleFitBodyInteractor.GoogleFitBodyData? {

    override suspend fun invoke(scope: CoroutineScope): GoogleFitBodyInteractor.GoogleFitBodyData? {
        val client = interactor.googleFitClient
        val historyClient = interactor.historyClient
        // The range runs from 1 ms after the epoch up to now, so all stored history is included.
        val request = DataReadRequest.Builder()
            .read(DataType.TYPE_WEIGHT)
            .read(DataType.TYPE_HEIGHT)
            .setTimeRange(1L, Timestamp.now().timeInMillis, TimeUnit.MILLISECONDS)
            .build()

        // readData returns null on any exception, and the whole result is null in that case.
        val readData = client.readData(historyClient, request) ?: return null

        var weight: UserWeight? = null
        var height: Height? = null

        // We've got our data!
        for (dataSet in readData.dataSets) {
            // The type is chosen by substring match on the data type name, so one name containing
            // both words would feed both branches.
            val dataTypeName = dataSet.dataType.name

            if (dataTypeName.contains("weight")) {
                // Only the first point of the set is used.
                val weightDataPoint = dataSet.dataPoints.firstOrNull()
                if (weightDataPoint != null) {
                    val weightKg = weightDataPoint.getValue(Field.FIELD_WEIGHT).asFloat()
                    // Zero or negative readings are ignored, which leaves the previous value,
                    // initially null.
                    if (weightKg > 0) {
                        val memberId = interactor.userDetails.memberId.toLong()
                        // Weight uses isWeightMetric, while height below uses the separate
                        // isMetric flag.
                        weight = if (interactor.userDetails.isWeightMetric) {
                            UserWeight(memberId, weightKg, WeightUnit.KG)
                        } else {
                            UserWeight(
                                memberId,
                                interactor.weightConverter.kgToLbs(weightKg),
                                WeightUnit.LBS
                            )
                        }
                    }
                }
            }
            if (dataTypeName.contains("height")) {
                val heightDataPoint = dataSet.dataPoints.firstOrNull()
                if (heightDataPoint != null) {
                    val heightMeter = heightDataPoint.getValue(Field.FIELD_HEIGHT).asFloat()
                    if (heightMeter > 0) {
                        // Truncates rather than rounds, for example 1.75 m gives 175 cm and any
                        // fraction of a centimetre is dropped.
                        val heightCm = (heightMeter * 100f).toInt() // [m] to [cm]
                        height = if (interactor.userDetails.isMetric) {
                            Height(heightCm, HeightUnit.CM)
                        } else {
                            // The converted inches are truncated to a whole number as well.
                            Height(LengthConverter.cmToInches(heightCm.toFloat()).toInt(), HeightUnit.INCH)
                        }
                    }
                }
            }
        }

        return GoogleFitBodyInteractor.GoogleFitBodyData(weight, height)
    }
}
