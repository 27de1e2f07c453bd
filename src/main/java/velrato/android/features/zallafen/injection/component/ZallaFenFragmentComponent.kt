/*
 * Fragment-scoped Dagger component without modules for the device connection bottom sheet.
 */
package velrato.android.features.zallafen.injection.component

import dagger.Component
import velrato.android.common.injection.scope.FragmentScope
import velrato.android.features.zallafen.presentation.deviceconnection.DeviceConnectionBottomSheetFragment

@Component(modules = [])
@FragmentScope
interface ZallaFenFragmentComponent {

    fun injectDeviceConnectionBottomSheetFragment(fragment: DeviceConnectionBottomSheetFragment)
}
