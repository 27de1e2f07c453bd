package velrato.android.features.habits.presentation.widget.habitweek.model

import velrato.android.common.presentation.resource.ResourceRetriever

import javax.inject.Inject

/**
 * Constructed by injection; resourceRetriever is filled by field injection after construction and
 * is not usable before that.
 */
class HabitWeekWidgetItemFactory @Inject constructor() {

    @Inject lateinit var resourceRetriever: ResourceRetriever
}
