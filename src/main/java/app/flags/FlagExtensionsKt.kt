package app.flags

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

/**
 * Returns the flag's value decoded from number, throwing instead of ever returning null.
 */
fun Flags.BooleanFlagField.safeGet(number: Int, message: String): Boolean {
    val value: Boolean? = get(number)
    // Fails like Kotlin's own not-null check, naming the expression given in message
    return value ?: throw NullPointerException("$message must not be null")
}
