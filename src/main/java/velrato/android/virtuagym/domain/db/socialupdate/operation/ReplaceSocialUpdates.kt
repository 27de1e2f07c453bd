/*
 * Writes social updates into the socialupdate table: an injected mapper turns each item into
 * column values, which are then replaced into the table, so a row with the same key is overwritten
 * rather than duplicated.
 */
package velrato.android.virtuagym.domain.db.socialupdate.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.data.injection.component.DaggerDatabaseOperationComponent

import javax.inject.Inject

class ReplaceSocialUpdates(socialUpdates: List<SocialUpdate>) : AsyncDatabaseListTransaction<SocialUpdate>(socialUpdates) {

    @Inject
    lateinit var mapper: SocialUpdateMapper

    init {
        // Injecting in init sets mapper before any runStatement call, because reading the lateinit
        // property earlier throws.
        DaggerDatabaseOperationComponent.builder().applicationComponent(CommonInjector.getApplicationComponent()).build()
                .inject(this)
    }

    /**
     * Counts 1 when replace yields a positive row id and 0 otherwise, such as on a failed write.
     */
    override fun runStatement(item: SocialUpdate) = if (database.replace("socialupdate", null, mapper.toContentValues(item)) > 0) 1 else 0

}
