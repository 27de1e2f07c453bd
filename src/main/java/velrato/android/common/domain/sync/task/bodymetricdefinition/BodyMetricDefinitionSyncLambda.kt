/*
 * Runs the body metric definition download held by the given sync task.
 */
package velrato.android.common.domain.sync.task.bodymetricdefinition

class BodyMetricDefinitionSyncLambda(private val task: BodyMetricDefinitionSyncTask) {

    suspend fun run() {
        task.downloadBodyMetricDefinitions.download()
    }
}
