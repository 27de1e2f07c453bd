/*
 * Loads platform plan definitions from a bundled preload stream into the database and records
 * their sync timestamp. preload parses the JSON with Moshi and maps the result to entities with
 * planDefinitionMapper. It inserts them, then saves lastSyncTimestamp and logs the elapsed time.
 */
package velrato.android.activity_core.domain.preloader

import android.content.Context
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import velrato.android.activity_core.domain.api.plandefinition.response.PlanDefinitionGetResponse
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionDataMapper
import velrato.android.activity_core.domain.db.plandefinition.operation.InsertPlanDefinitions
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinitionMapper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.preloader.EntityPreloader
import velrato.android.common.domain.preloader.PreloadOptions
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.injection.qualifier.Application
import velrato.android.logging.Logger
import okio.buffer
import okio.source
import java.io.IOException
import javax.inject.Inject

class PlanDefinitionPreloader @Inject constructor(
    @Application
    context: Context
) : EntityPreloader(context) {

    @Inject lateinit var planDefinitionDataMapper: PlanDefinitionDataMapper
    @Inject lateinit var planDefinitionMapper: PlanDefinitionMapper
    /**
     * Zero millis until a response is parsed; kept across calls on the same instance if a later
     * parse fails.
     */
    var lastSyncTimestamp: Timestamp = Timestamp.Factory.fromMillis(0)

    suspend fun preload() {
        val startTime = System.currentTimeMillis()

        // Declared outside the let block because it is assigned inside it and read after it.
        var response: PlanDefinitionGetResponse? = null
        openPreloadStream(PreloadOptions.PLATFORM_PLAN_DEFINITIONS)?.let { inputStream ->
            try {
                // A plain Moshi instance with no extra adapters builds the adapter for the
                // response type.
                val builder = Moshi.Builder()
                val moshi = builder.build()
                val jsonAdapter = moshi.adapter(PlanDefinitionGetResponse::class.java)

                // The stream is wrapped in a buffered okio source because JsonReader reads from a
                // BufferedSource.
                val source = inputStream.source()
                val bufferedSource = source.buffer()

                val jsonReader = JsonReader.of(bufferedSource)
                jsonReader.use {
                    response = jsonAdapter.fromJson(jsonReader)
                    response?.let {
                        lastSyncTimestamp = Timestamp.Factory.fromSeconds(it.timestamp)
                    }
                    jsonReader.close()
                }
            } catch (e: IOException) {
                Logger.recordThrowable(e)
            }
        }

        // An absent stream, an IOException or a null parse result all give an empty list here.
        val jsonModels = response?.result ?: listOf()
        val planDefinitions: List<PlanDefinition> = planDefinitionMapper.toEntities(jsonModels)
        InsertPlanDefinitions(planDefinitions).execute()

        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION, lastSyncTimestamp)

        Logger.logWithDefaultTag("Preloader execution time plan definition definitions: ${System.currentTimeMillis() - startTime}ms")
    }
}
