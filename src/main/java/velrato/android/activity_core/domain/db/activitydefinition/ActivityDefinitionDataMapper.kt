/*
 * Inserts activity definitions by building an InsertActivityDefinitionsListTransaction over the
 * given list and handing back its asSingle result.
 */
package velrato.android.activity_core.domain.db.activitydefinition

import velrato.android.activity_core.domain.db.activitydefinition.operation.InsertActivityDefinitionsListTransaction
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.data.db.DataMapper
import javax.inject.Inject
import rx.Single

class ActivityDefinitionDataMapper @Inject constructor() : DataMapper(), DataMapper.Insert<ActivityDefinition> {

    /**
     * Each call builds its own transaction object.
     */
    fun insert(entities: List<ActivityDefinition>): Single<Int> {
        return InsertActivityDefinitionsListTransaction(entities)
                .asSingle()
    }
}
