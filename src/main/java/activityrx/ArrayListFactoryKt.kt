package activityrx

// Returns a new empty list; the given list only has to be non-null.
fun newEmptyArrayList(list: List<*>, parameterName: String?): ArrayList<*>{
    // The input list only needs to be non-null; its contents and the parameter name are never
    // read.
    return arrayListOf<Any>()
}
