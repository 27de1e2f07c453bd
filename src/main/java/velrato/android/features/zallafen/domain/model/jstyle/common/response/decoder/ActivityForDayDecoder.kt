/*
 * Fixes the decoded result type to ActivityForDay, and decode returns null unless a subclass
 * overrides it.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.response.decoder

import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.ActivityForDay

abstract class ActivityForDayDecoder : DataPacketDecoder<ActivityForDay>()
