package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.LinkedActivitiesListItemGrouper
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.CreateLinkedItem
import javax.inject.Inject

/**
 * Loads the list items of one diary day: the day's activities in their stored order, with each run
 * of linked activities (supersets) folded into one linked item.
 */
class ActivityDiaryDayInteractor @Inject constructor() {

    @Inject lateinit var itemRepository: ActivityDiaryDayItemRepository

    @Inject lateinit var activityRepository: ActivityRepository

    @Inject lateinit var planGrouper: ActivityDiaryDayListItemPlanGrouper

    @Inject lateinit var linkedActivitiesListItemGrouper: LinkedActivitiesListItemGrouper

    @Inject lateinit var userDetails: UserDetails

    /**
     * With a training session guid only that session's activities are listed, otherwise only the
     * activities outside any session.
     */
    suspend fun getDiaryDayItems(day: Timestamp, trainingSessionGuid: String?): MutableList<ListItem> {
        val dayItems: List<ListItem> = itemRepository.findForDay(day, trainingSessionGuid)
        return linkedActivitiesListItemGrouper
            .groupLinkedActivities(dayItems) { linkedItems -> CreateLinkedItem(linkedItems) }
            .toMutableList()
    }
}
