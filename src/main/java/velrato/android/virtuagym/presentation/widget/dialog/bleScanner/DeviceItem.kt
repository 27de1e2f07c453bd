/*
 * Holds one scanned device's name and address for the list.
 */
package velrato.android.virtuagym.presentation.widget.dialog.bleScanner

class DeviceItem(val name: String, val address: String)
