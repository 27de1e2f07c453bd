/*
 * Orders elements by product name with compareValues; both arguments are cast to
 * CoachProfileProduct, so any other element type fails with ClassCastException.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.products.presenter

import velrato.android.coaching.domain.model.coachprofile.CoachProfileProduct

class CoachProductsCardPresenterLoadDataInlinedSortByClosure<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as CoachProfileProduct).name, (o2 as CoachProfileProduct).name)
    }
}
