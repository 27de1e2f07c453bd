/*
 * Injectable holder for a CheckInBarcodeDataMapper, supplied by field injection after
 * construction; it declares no operations itself.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.model

import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeDataMapper

import javax.inject.Inject

class CheckInBarcodeDeleteInteractor @Inject constructor() {

    @Inject lateinit var checkInBarcodeDataMapper: CheckInBarcodeDataMapper
}
