/*
 * Plain holder for the status, buckets and data sets that GoogleFitClient.readData copies from a
 * history response.
 */
package velrato.android.virtuagym.domain.googlefit

import com.google.android.gms.common.api.Status
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataSet

class GoogleFitReadResult(
    val status: Status,
    val buckets: List<Bucket>,
    val dataSets: List<DataSet>
)
