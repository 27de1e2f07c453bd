/*
 * Holds a Dagger-injected CheckInBarcodeMapper and declares no query methods of its own.
 */
package velrato.android.common.domain.db.checkinbarcode

import velrato.android.common.domain.model.checkinbarcode.CheckInBarcodeMapper
import javax.inject.Inject

class CheckInBarcodeRepository @Inject constructor() {

	@Inject
	lateinit var checkInBarcodeMapper: CheckInBarcodeMapper
}
