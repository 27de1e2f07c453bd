/*
 * Serves as a suspend function that loads the body metric definitions whose name contains the
 * trimmed search text, sorted by ord and mapped with the repository's mapper. It runs on the
 * caller's dispatcher.
 */
package velrato.android.common.presentation.progress.detail.model

import android.database.DatabaseUtils
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import kotlinx.coroutines.CoroutineScope

/**
 * Searches the [BodyMetricDefinition] objects whose name matches the given [query]
 */
class BodyMetricDefinitionRepositoryFindAllBySearchQueryClosure2(
    private val query: String?,
    private val repository: BodyMetricDefinitionRepository
) : suspend (CoroutineScope) -> List<BodyMetricDefinition> {

    override suspend fun invoke(scope: CoroutineScope): List<BodyMetricDefinition> {
        // A null query gives the condition "1", which matches every row. Other text is trimmed,
        // wrapped in % and SQL-escaped, so " kg " becomes name LIKE '%kg%'.
        val queryString =
            if (query == null) "1"
            else "name LIKE ${DatabaseUtils.sqlEscapeString("%${query.trim()}%")}"

        val preparedQuery = SqlQueryBuilder().apply {
            from("bodymetricdef")
            where(queryString)
            orderBy("ord ASC")
        }.build()

        return executeQuery(preparedQuery).mapCursorWith(repository.mapper)
    }
}
