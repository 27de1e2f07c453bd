/*
 * Inserts or replaces banners in one transaction, turning each into ContentValues through the
 * injected BannerMapper and counting the rows written.
 */
package velrato.android.common.domain.db.banner.operation

import android.database.sqlite.SQLiteDatabase

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.model.banner.Banner
import velrato.android.common.domain.model.banner.BannerMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent

import javax.inject.Inject

class InsertBanners(
    val banners: List<Banner>
) : AsyncDatabaseTransaction() {

    @Inject
    lateinit var mapper: BannerMapper

    /**
     * Injection has to finish in the constructor, because runStatements reads the lateinit mapper
     * and would throw if it were still uninitialised.
     */
    init {
        DaggerDatabaseComponent
            .builder()
            .applicationComponent(CommonInjector.getApplicationComponent())
            .build()
            .inject(this)
    }

    override fun runStatements(): Int {
        var numberOfRowsAdded = 0
        for (banner in banners) {
            val rowId = database.insertWithOnConflict(
                "banner",
                null,
                mapper.toContentValues(banner),
                SQLiteDatabase.CONFLICT_REPLACE
            )
            // insertWithOnConflict returns -1 on failure, so only successful writes are counted,
            // and a replaced row still yields a new row id.
            if (rowId > 0) {
                numberOfRowsAdded++
            }
        }

        return numberOfRowsAdded
    }
}
