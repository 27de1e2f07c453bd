package velrato.android.ui.activity.domain.activityplayer

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import javax.inject.Inject

class ActivityPlaylistFactory @Inject constructor() {

    /**
     * Builds the flat play order from activityInfos. selectedIndex must be a valid index into
     * activityInfos, or indexing throws before any item is built.
     */
    fun createPlaylist(activityInfos: List<ActivityInfo>, selectedIndex: Int, withRestItems: Boolean, factory: PlayListItemFactory): ActivityPlaylist {
        val selectedActivityInfo: ActivityInfo = activityInfos[selectedIndex]

        // 1. Create the list of play items
        var items: MutableList<ActivityPlaylistItem> = mutableListOf()

        // Search the activities in order and create items. If there is a superset, separate multiple
        // consecutive activities in separate superset lists and create the superset items separately
        var superset: MutableList<ActivityInfo> = mutableListOf()
        var supersetInUse = false
        for (activityInfo in activityInfos) {
            // Every activity must be non-null here. An activity linked to the next one starts or
            // extends a superset, and the first unlinked activity after it closes that superset.
            if (activityInfo.activity!!.linkedToNextInOrder) {
                // Create the superset list instead of single items
                if (!supersetInUse) {
                    superset = mutableListOf()
                    supersetInUse = true
                }
                superset.add(activityInfo)
            } else if (!activityInfo.activity!!.linkedToNextInOrder && supersetInUse) {
                // The last activity of the superset. Create the superset items
                superset.add(activityInfo)

                // Find the largest number of sets in the superset; a cardio activity counts as a single set
                var setsInSuperset = 0
                for (supersetActivityInfo in superset) {
                    // Example: strength sets of 3 and 2 plus one cardio give setsInSuperset = 3. A
                    // superset with neither strength nor cardio stays 0 and adds no items.
                    if (supersetActivityInfo.definition.isStrength()) {
                        if (supersetActivityInfo.activity!!.sets.size > setsInSuperset) {
                            setsInSuperset = supersetActivityInfo.activity!!.sets.size
                        }
                    } else if (supersetActivityInfo.definition.isCardio()) {
                        if (1 > setsInSuperset) {
                            setsInSuperset = 1
                        }
                    }
                }

                if (setsInSuperset > 0) {
                    // Create the superset. A superset always starts with the first set of each activity,
                    // and once they are done the second set of each activity, etc...
                    for (i in 0 until setsInSuperset) {
                        for (supersetActivityInfo in superset) {
                            if (supersetActivityInfo.definition.isStrength()) {
                                // Activities with fewer sets are skipped in later rounds. With
                                // sets of 3 and 2, the order is A0 B0 A1 B1 A2.
                                if (i < supersetActivityInfo.activity!!.sets.size) {
                                    items.add(factory.createStrengthItem(supersetActivityInfo, i))
                                }
                            } else if (supersetActivityInfo.definition.isCardio()) {
                                if (i < 1) {
                                    items.add(factory.createCardioItem(supersetActivityInfo))
                                }
                            }
                        }
                    }
                }

                // Stop creating the superset
                superset = mutableListOf()
                supersetInUse = false
            } else {
                // Standard activity list (no superset)
                if (activityInfo.definition.isStrength()) {
                    // A strength activity with no sets still gets one item for set index 0, so it
                    // is never missing from the playlist.
                    if (activityInfo.activity!!.sets.isEmpty()) {
                        items.add(factory.createStrengthItem(activityInfo, 0))
                    } else {
                        activityInfo.activity!!.sets.forEachIndexed { setIndex, _ ->
                            items.add(factory.createStrengthItem(activityInfo, setIndex))
                        }
                    }
                } else if (activityInfo.definition.isCardio()) {
                    items.add(factory.createCardioItem(activityInfo))
                }
            }
        }

        // 2. Add rest items in between
        if (withRestItems) {
            val itemsWithRest = mutableListOf<ActivityPlaylistItem>()
            for ((i, item) in items.withIndex()) {
                itemsWithRest.add(item)
                // Rests go only between items, never after the last one. n items become 2n - 1,
                // and an empty list stays empty.
                if (i + 1 < items.size) {
                    itemsWithRest.add(factory.createRestItem(item, items[i + 1]))
                }
            }
            items = itemsWithRest
        }

        // 3. Create the playlist
        val playList = ActivityPlaylist(items)
        // The selected activity's localId must be non-null. Selection starts at its first item.
        playList.selectItemForActivity(selectedActivityInfo.activity!!.localId!!, 0)

        return playList
    }

    /**
     * Each default can be replaced, for example by the Updated* closures, which rebuild items
     * while keeping progress from an existing playlist.
     */
    class PlayListItemFactory(
            val createStrengthItem: (activityInfo: ActivityInfo, setIndex: Int) -> StrengthActivityPlaylistItem = createDefaultStrengthItem,
            val createCardioItem: (activityInfo: ActivityInfo) -> CardioActivityPlaylistItem = createDefaultCardioItem,
            val createRestItem: (previous: ActivityPlaylistItem, next: ActivityPlaylistItem) -> ActivityRestPlaylistItem = createDefaultRestItem
    ) {
        companion object {
            private val createDefaultStrengthItem: (ActivityInfo, Int) -> StrengthActivityPlaylistItem = { activityInfo, setIndex ->
                StrengthActivityPlaylistItem(activityInfo, setIndex)
            }

            private val createDefaultCardioItem: (ActivityInfo) -> CardioActivityPlaylistItem = { activityInfo ->
                CardioActivityPlaylistItem(activityInfo)
            }

            private val createDefaultRestItem: (ActivityPlaylistItem, ActivityPlaylistItem) -> ActivityRestPlaylistItem = { previous, next ->
                ActivityRestPlaylistItem(previous, next)
            }
        }
    }
}
