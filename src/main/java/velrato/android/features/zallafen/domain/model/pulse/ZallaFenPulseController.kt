package velrato.android.features.zallafen.domain.model.pulse

import javax.inject.Inject

/**
 * Controller of the PULSE strap. The strap keeps no history and takes no settings, so unlike the
 * GO controller there is no device service to start; heart rate is read while connected through
 * ZallaFenPulseHeartRateController. ZallaFenBondInteractor only needs it to exist for a PULSE
 * bond.
 */
class ZallaFenPulseController @Inject constructor()
