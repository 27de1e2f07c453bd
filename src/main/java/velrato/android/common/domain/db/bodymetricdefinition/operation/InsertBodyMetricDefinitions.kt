/*
 * Writes each body metric definition in the list into the bodymetricdef table, with one
 * runStatement call per item that turns it into ContentValues through BodyMetricDefinitionMapper.
 */
package velrato.android.common.domain.db.bodymetricdefinition.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import javax.inject.Inject

class InsertBodyMetricDefinitions(definitions: List<BodyMetricDefinition>) : AsyncDatabaseListTransaction<BodyMetricDefinition>(definitions) {

	@Inject
	lateinit var mapper: BodyMetricDefinitionMapper

	init {
		DaggerDatabaseComponent.builder().applicationComponent(CommonInjector.getApplicationComponent()).build().inject(this)

		mapper = BodyMetricDefinitionMapper()
	}

	override fun runStatement(item: BodyMetricDefinition): Int {
		val definition = item
		// replace inserts the row or overwrites a row that conflicts on a unique key. It returns
		// the new row ID, or -1 on error.
		val rowId = database.replace("bodymetricdef", null, mapper.toContentValues(definition))

		val success = rowId > 0

		// Reports one written row per item, so a rowId of -1 gives 0.
		return if (success) 1 else 0
	}
}
