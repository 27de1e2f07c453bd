/*
 * Supplies the GO device's providers: a replaceable decoder, a new ZallaFenGoServiceBus per call
 * and the fixed GO model.
 */
package velrato.android.features.zallafen.injection.module

import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.features.zallafen.domain.model.jstyle.common.response.decoder.ActivityForDayDecoder
import velrato.android.features.zallafen.domain.model.jstyle.common.service.JStyleServiceBus
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoActivityForDayDecoder
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoServiceBus

class ZallaFenGoServiceModuleProviderCompanionGetModuleClosure : JStyleServiceModule() {

    @JvmField
    var activityForDayDecoder: ActivityForDayDecoder = ZallaFenGoActivityForDayDecoder()

    override fun provideActivityForDayDecoder(): ActivityForDayDecoder {
        return activityForDayDecoder
    }

    override fun provideJStyleServiceBus(): JStyleServiceBus {
        // Builds a new bus on each call, with no caching.
        return ZallaFenGoServiceBus()
    }

    override fun provideDeviceModel(): ZallaFenDevice.Model {
        return ZallaFenDevice.Model.GO
    }
}
