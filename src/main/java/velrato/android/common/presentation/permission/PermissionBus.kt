/*
 * Keeps one process-wide PublishSubject of PermissionResult in the companion, shared by every bus
 * instance.
 */
package velrato.android.common.presentation.permission

import velrato.android.common.data.RxBus
import rx.subjects.PublishSubject

class PermissionBus
constructor(): RxBus() {

    companion object {
        @JvmField
        val permissionResults: PublishSubject<PermissionResult> = PublishSubject.create()

        fun create() = PermissionBus()
    }
}
