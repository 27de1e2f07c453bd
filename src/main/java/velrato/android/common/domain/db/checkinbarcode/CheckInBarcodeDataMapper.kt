/*
 * Empty DataMapper subclass for check-in barcodes that Dagger can build through its injected
 * constructor.
 */
package velrato.android.common.domain.db.checkinbarcode

import velrato.android.common.data.db.DataMapper
import javax.inject.Inject

class CheckInBarcodeDataMapper @Inject constructor() : DataMapper()
