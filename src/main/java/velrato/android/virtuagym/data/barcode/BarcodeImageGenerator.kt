/*
 * Declares a constructor-injectable class whose body is empty, with no members.
 */
package velrato.android.virtuagym.data.barcode

import javax.inject.Inject

class BarcodeImageGenerator @Inject constructor() {
}
