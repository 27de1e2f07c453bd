/*
 * Empty class with no state or behavior, created only through javax.inject constructor injection.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.model

import javax.inject.Inject

class ZallaFenPulseSettingsModel @Inject constructor() {
}
