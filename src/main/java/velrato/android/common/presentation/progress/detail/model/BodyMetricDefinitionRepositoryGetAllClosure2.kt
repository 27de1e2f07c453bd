/*
 * Serves as a suspend function that reads every bodymetricdef row in ascending ord order and maps
 * each row with the repository's mapper. It does not switch dispatcher, so it runs wherever its
 * caller runs.
 */
package velrato.android.common.presentation.progress.detail.model

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import kotlinx.coroutines.CoroutineScope

/**
 * Loads all available [BodyMetricDefinition] objects ordered by their order column
 */
class BodyMetricDefinitionRepositoryGetAllClosure2(
    private val repository: BodyMetricDefinitionRepository
) : suspend (CoroutineScope) -> List<BodyMetricDefinition> {

    override suspend fun invoke(scope: CoroutineScope): List<BodyMetricDefinition> {
        val query = SqlQueryBuilder().apply {
            from("bodymetricdef")
            orderBy("ord ASC")
        }.build()

        // repository.mapper must be injected before invoke runs.
        return executeQuery(query).mapCursorWith(repository.mapper)
    }
}
