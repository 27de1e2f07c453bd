/*
 * Dagger component that fills the injected members of nine database operation classes through
 * overloads of inject. Its bindings come from ApplicationComponent's provision methods, so
 * building it requires an ApplicationComponent instance. Call inject on an operation before the
 * operation reads its injected members.
 */
package velrato.android.common.injection.component

import dagger.Component
import velrato.android.common.domain.db.banner.operation.InsertBanners
import velrato.android.common.domain.db.bodymetricdefinition.operation.InsertBodyMetricDefinitions
import velrato.android.common.domain.db.checkinbarcode.operation.InsertCheckInBarcodes
import velrato.android.common.domain.db.club.operation.ReplaceClubs
import velrato.android.common.domain.db.clubgoal.operation.ReplaceClubGoalsForClub
import velrato.android.common.domain.db.clubmember.operation.InsertClubMembers
import velrato.android.common.domain.db.clubsubscribedcontent.operation.ReplaceSubscribedContentForClubs
import velrato.android.common.domain.db.customhomescreensettings.operation.ReplaceCustomHomeScreenSettings
import velrato.android.common.domain.db.foodinstance.operation.InsertFoodInstances
import velrato.android.common.injection.scope.DataMapperScope

/**
 * Injects the mappers of the database operations that are built directly (not by the graph).
 */
@DataMapperScope
@Component(dependencies = [ApplicationComponent::class])
interface DatabaseComponent {
    /**
     * The overloads share the name inject and the argument's type selects which one runs, so each
     * operation class can appear only once.
     */
    fun inject(operation: InsertBodyMetricDefinitions)
    fun inject(operation: InsertCheckInBarcodes)
    fun inject(operation: ReplaceClubs)
    fun inject(operation: ReplaceClubGoalsForClub)
    fun inject(operation: InsertClubMembers)
    fun inject(operation: ReplaceSubscribedContentForClubs)
    fun inject(operation: ReplaceCustomHomeScreenSettings)
    fun inject(operation: InsertFoodInstances)
    fun inject(operation: InsertBanners)
}
