package velrato.android.common.presentation.progress.detail.model

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Provides access to data of all the [BodyMetricDefinition] objects
 * that are in the bodymetricdef table
 */
class BodyMetricDefinitionRepository @Inject constructor() {

    @Inject
    internal lateinit var mapper: BodyMetricDefinitionMapper

    /**
     * @param type the [BodyMetricDefinition.type]
     * @return The [BodyMetricDefinition] in the database with the given type or null if no metric with the given type is found
     */
    suspend fun getByType(type: String): BodyMetricDefinition? {
        // The query runs on the IO dispatcher so the database read stays off the caller's thread.
        return withContext(Dispatchers.IO) {
            val query = SqlQueryBuilder().apply {
                from("bodymetricdef")
                where("type")
                equalTo(type)
            }.build()

            // The type value is passed through equalTo rather than spliced into the where text.
            val bodyMetricDefinitions = executeQuery(query)
                .mapCursorWith(mapper)

            // If several rows share the type, only the first in cursor order is returned. When no
            // row matches, a message is logged and null is returned instead of throwing.
            return@withContext bodyMetricDefinitions
                .firstOrNull()
                .also {
                    if (it == null) {
                        Logger.logMessage("No bodymetric definition found for : $type")
                    }
                }
        }
    }
}
