/*
 * Orders sets numerically by joining their elements into one digit string, so {1, 2} compares as
 * 12.
 */
package velrato.android.features.vod.presentation.screen.overview.model

class VideoWorkoutRetrieveInteractorToSortedPowerSetInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as Set<*>).joinToString("").toLong(),
            (o2 as Set<*>).joinToString("").toLong()
        )
    }
}
