package velrato.android.common.presentation.widget.settingscard.view

import androidx.cardview.widget.CardView
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import javax.inject.Inject

/**
 * The no-argument constructor passes a null context to CardView.
 */
class SettingsCard protected constructor() : CardView(null) {

    interface SettingsCardItem

    class SettingsCardInputItem : SettingsCardItem {

    }

    /**
     * Filled by dependency injection; it must be set before first use or access throws.
     */
    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

}
