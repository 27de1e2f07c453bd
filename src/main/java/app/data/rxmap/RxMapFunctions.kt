package app.data.rxmap

import rx.functions.Func1

object RxMapFunctions {
    /** Maps any value to false. */
    @JvmField
    val toFalse: Func1<Any?, Boolean> = Func1 { false }
}
