/*
 * Defines an open Dagger module whose providers return a device model, an activity-for-day decoder
 * and a service bus; a device subclass overrides all three with real values.
 */
package velrato.android.features.zallafen.injection.module

import dagger.Module
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.features.zallafen.domain.model.jstyle.common.response.decoder.ActivityForDayDecoder
import velrato.android.features.zallafen.domain.model.jstyle.common.service.JStyleServiceBus

/**
 * Base module; the defaults are never initialized and throw, so subclasses must override them.
 */
@Module
open class JStyleServiceModule {

    open fun provideDeviceModel(): ZallaFenDevice.Model {
        // Reading an unassigned local lateinit var throws UninitializedPropertyAccessException, so
        // each base provider fails at its return.
        lateinit var model: ZallaFenDevice.Model
        return model
    }

    open fun provideActivityForDayDecoder(): ActivityForDayDecoder {
        lateinit var activityForDayDecoder: ActivityForDayDecoder
        return activityForDayDecoder
    }

    open fun provideJStyleServiceBus(): JStyleServiceBus {
        lateinit var jStyleServiceBus: JStyleServiceBus
        return jStyleServiceBus
    }
}
