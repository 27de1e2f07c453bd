package app.model.mapper

/**
 * This holds helpers used by the mappers in this package.
 */
object ListUtils {

    // Fails with a NullPointerException naming [tag] when [list] is null, else returns a new empty list.
    @JvmStatic
    public fun <T> emptyArrayList(list: List<T>?, tag: String): ArrayList<T> {
        // This fails fast here, so a null list is reported by tag instead of at a later use.
        if (list == null) {
            throw NullPointerException("$tag must not be null")
        }
        // The content of a non-null list is ignored; the result is always empty.
        return ArrayList<T>()
    }

}
