package velrato.android.common.data

/**
 * Scaffolding for a processing queue.
 */
abstract class Queue<TaskType> {
    /**
     * Tasks are swapped as a whole list; running only marks processing state.
     */
    var running = false
    var tasks: List<TaskType> = ArrayList()
}
