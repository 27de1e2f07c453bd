@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.kotlin.refs

import kotlin.jvm.internal.Ref

// Rethrows when the receiver holds a failed Result, then creates an empty reference
fun <T> T.createRef(): Ref.ObjectRef<T> {
    // A receiver holding a failed Result rethrows its exception here, before any reference is
    // made.
    if (this is Result.Failure) throw this.exception
    return Ref.ObjectRef()
}
