package strings

object StringConcatUtils {
    /** The message followed by the value, as log text. */
    @JvmStatic
    fun concat(message: String, value: Any?): String = message + value
}
