/*
 * Clean task for check-in barcodes. It only injects the barcode data mapper and overrides nothing
 * from its parent.
 */
package velrato.android.virtuagym.domain.cleaner.task

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeDataMapper
import javax.inject.Inject

class CheckInBarcodeCleanTask @Inject constructor() : RepoCleanTask() {
    @Inject lateinit var checkInBarcodeDataMapper: CheckInBarcodeDataMapper
}
