/*
 * Fills the activity definition store from a bundled preload stream and records the sync timestamp
 * that came with it. preload parses the stream and replaces all activity definitions with the
 * parsed results. It then saves lastSyncTimestamp and logs how long it took.
 */
package velrato.android.activity_core.domain.preloader

import android.content.Context
import com.bluelinelabs.logansquare.LoganSquare
import velrato.android.activity_core.domain.api.activitydefinition.response.ActivityDefinitionApiResponse
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionDataMapper
import velrato.android.activity_core.domain.db.activitydefinition.operation.ReplaceAllActivityDefinitions
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.preloader.EntityPreloader
import velrato.android.common.domain.preloader.PreloadOptions
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.injection.qualifier.Application
import velrato.android.logging.Logger
import javax.inject.Inject

class ActivityDefinitionPreloader @Inject constructor(@Application context: Context) :
    EntityPreloader(context) {

    @Inject lateinit var activityDefinitionDataMapper: ActivityDefinitionDataMapper
    /**
     * Starts at zero millis and changes only on a successful parse, so a missing or unreadable
     * stream still saves the previous value.
     */
    var lastSyncTimestamp: Timestamp = Timestamp.Factory.fromMillis(0)

    suspend fun preload() {
        val startTime = System.currentTimeMillis()

        val response = openPreloadStream(PreloadOptions.ACTIVITY_DEFINITIONS)?.let { preloadStream ->
            try {
                LoganSquare.parse(preloadStream, ActivityDefinitionApiResponse::class.java).also {
                    lastSyncTimestamp = Timestamp.Factory.fromSeconds(it.timestamp)
                }
            } catch (error: Throwable) {
                Logger.recordThrowable(error)
                null
            }
        }

        val jsonModels = response?.results ?: listOf()
        // Runs even when nothing was parsed, with an empty list.
        ReplaceAllActivityDefinitions(jsonModels).execute()

        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION, lastSyncTimestamp)

        Logger.logWithDefaultTag("Preloader execution time activity definitions: ${System.currentTimeMillis() - startTime}ms")
    }
}
