/*
 * An RxJava 1 function that maps an emitted list to its first element, or null when the list is
 * empty.
 */
package velrato.android.common.data.rxjava

import rx.functions.Func1

@Deprecated("Use an Interactor, not the GetOne class", level = DeprecationLevel.WARNING)
class GetOne<ListType> : Func1<List<ListType>, ListType> {
    override fun call(list: List<ListType>): ListType? {
        return if (list.isEmpty()) {
            null
        } else list[0]
    }
}
