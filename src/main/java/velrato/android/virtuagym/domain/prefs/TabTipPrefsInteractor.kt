package velrato.android.virtuagym.domain.prefs

import javax.inject.Inject

/**
 * Has no members; only gives an injectable type.
 */
class TabTipPrefsInteractor @Inject constructor()
