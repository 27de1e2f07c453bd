package rxfuncs

import rx.Single
import rx.functions.Func1

/**
 * Passes a non-empty list on; an empty one makes the Single fail with NoSuchElementException.
 */
val nonEmptyListToSingle: Func1<List<*>, Single<List<*>>> = Func1 { list ->
    if (list.isEmpty()) Single.error(NoSuchElementException("The list is empty")) else Single.just(list)
}
