/*
 * Declares a request packet type with no arguments and no body.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.request.RequestPacket

class DeleteActivityForDayPacket() : RequestPacket()
