/*
 * Loads the bundled body metric definitions from an app asset into the database and records their
 * timestamp in CommonSyncTimestampTracker. preload opens the asset through openPreloadStream and
 * parses it with Moshi into a BodyMetricDefinitionGetResponse. It then maps the JSON models to
 * entities with the injected mapper, inserts them, and stores lastTimestamp. The injected mapper
 * must be set before preload runs.
 */
package velrato.android.common.domain.preloader

import android.content.Context
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.bodymetricdefinition.response.BodyMetricDefinitionGetResponse
import velrato.android.common.domain.api.bodymetricdefinition.jsonmodel.BodyMetricDefinitionJsonModel
import velrato.android.common.domain.db.bodymetricdefinition.BodyMetricDefinitionDataMapper
import velrato.android.common.domain.db.bodymetricdefinition.operation.InsertBodyMetricDefinitions
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.injection.qualifier.Application
import velrato.android.logging.Logger
import java.io.IOException
import javax.inject.Inject
import okio.buffer
import okio.source

class BodyMetricDefinitionPreloader @Inject constructor(@Application context: Context) : EntityPreloader(context) {

    @Inject
    lateinit var mapper: BodyMetricDefinitionMapper
    @Inject
    lateinit var dataMapper: BodyMetricDefinitionDataMapper

    /**
     * Starts at zero millis and changes only when the asset parses to a non-null response. If the
     * asset is missing or unreadable it stays at zero, and that zero is still written to the
     * tracker.
     */
    var lastTimestamp: Timestamp = Timestamp.fromMillis(0L)

    suspend fun preload() {
        val start = System.currentTimeMillis()

        // Stays empty unless parsing succeeds, so the insert below can run with no definitions.
        var bodyMetricDefinitions: List<BodyMetricDefinitionJsonModel> = listOf()
        openPreloadStream(PreloadOptions.BODYMETRIC_DEFINITIONS)?.let {
            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter<BodyMetricDefinitionGetResponse?>(
                    BodyMetricDefinitionGetResponse::class.java
                )
                val source = it.source().buffer()
                val reader = JsonReader.of(source)
                reader.use {
                    val jsonResponse = jsonAdapter.fromJson(reader)
                    if (jsonResponse != null) {
                        // The response timestamp is taken as seconds.
                        lastTimestamp = Timestamp.fromSeconds(jsonResponse.timestamp)
                        bodyMetricDefinitions = jsonResponse.result
                    }
                    reader.close()
                }
            } catch (e: IOException) {
                // Read or parse failures are logged and swallowed, and the method carries on with
                // whatever values were already set.
                Logger.recordThrowable(e)
            }
        }

        // Mapping
        val definitionsDataModel = mapper.toEntities(bodyMetricDefinitions)

        // The insert runs before the timestamp is recorded, so if the insert throws, the tracker
        // is not updated.
        InsertBodyMetricDefinitions(definitionsDataModel).execute()
        CommonSyncTimestampTracker.setTimestamp(
            CommonSyncTimestampTracker.Options.BODYMETRIC_DEFINITION,
            lastTimestamp
        )

        Logger.logWithTag("Preloader execution time bodymetric definitions: ${System.currentTimeMillis() - start}ms")
    }
}
