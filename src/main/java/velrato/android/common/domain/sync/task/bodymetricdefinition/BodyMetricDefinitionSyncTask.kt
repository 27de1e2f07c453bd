/*
 * Sync task that only holds the injected downloader and permission interactor, which must be
 * injected before the lambda uses the downloader.
 */
package velrato.android.common.domain.sync.task.bodymetricdefinition

import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.task.SyncTask

import javax.inject.Inject

class BodyMetricDefinitionSyncTask @Inject constructor() : SyncTask() {

    @Inject lateinit var downloadBodyMetricDefinitions: DownloadBodyMetricDefinitions
    @Inject lateinit var syncPermissionInteractor: SyncPermissionInteractor
}
