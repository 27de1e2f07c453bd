package activityrx

/** A new empty list; the given list only has to be non-null. See [newEmptyArrayList]. */
object ArrayLists {
    @JvmStatic
    fun <T> newEmptyArrayList(list: List<*>, parameterName: String?): ArrayList<T> = ArrayList()
}
