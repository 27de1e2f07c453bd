/*
 * Records when the wristband last synced, on top of the shared JStyleService flow. The Dagger
 * component is built once and then reused, and setting up Bluetooth injects the service twice
 * through it. Once a sync is ready, the current time goes into the app preferences. initBluetooth
 * has to run before onSyncReady, because onSyncReady reads the injected zallaFenGo field.
 */
package velrato.android.features.zallafen.domain.model.jstyle.device.go

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.injection.CommonInjector
import velrato.android.features.zallafen.domain.model.jstyle.common.service.JStyleService
import velrato.android.features.zallafen.injection.component.DaggerJStyleServiceComponent
import velrato.android.features.zallafen.injection.component.JStyleServiceComponent
import velrato.android.features.zallafen.injection.module.ZallaFenGoServiceModuleProviderCompanionGetModuleClosure
import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor
import javax.inject.Inject

class ZallaFenGoService : JStyleService() {

    @Inject
    lateinit var zallaFenGo: ZallaFenGo

    private lateinit var component: JStyleServiceComponent

    /**
     * Builds the component on the first call only and returns the same instance after that, so
     * both injections in initBluetooth use one graph.
     */
    override fun getComponent(): JStyleServiceComponent {
        if (!::component.isInitialized) {
            component = DaggerJStyleServiceComponent.builder()
                    .applicationComponent(CommonInjector.getApplicationComponent())
                    .serviceModule(ZallaFenGoServiceModuleProviderCompanionGetModuleClosure())
                    .build()
        }
        return component
    }

    override fun initBluetooth() {
        getComponent().injectJStyleService(this)
        bluetoothDeviceInteractor = BluetoothDeviceInteractor(context)
        // This second injection fills zallaFenGo, which onSyncReady checks before it stores the
        // sync time.
        component.injectZallaFenGoService(this)
    }

    override fun onSyncReady() {
        // The sync time is stored for the injected device, which has to be present.
        checkNotNull(zallaFenGo)
        val now = Timestamp.now()
        // Each sync overwrites the previous value with the millisecond count from Timestamp.now(),
        // stored as a Long.
        VelratoAppBase.prefs
                .putLong(LAST_SYNC_KEY, now.timeInMillis)
    }

    companion object {
        /**
         * Changing this key leaves values stored under the old key where no reader will find them.
         */
        const val LAST_SYNC_KEY = "device.neo_health_go.last_sync"
    }
}
