/*
 * Empty deprecated base class for task-based sync jobs such as the body metric task.
 */
package velrato.android.common.domain.sync.task

@Deprecated("")
abstract class SyncTask {
}
