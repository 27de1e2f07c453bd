/*
 * A card view with a field-injected soft keyboard controller, a marker interface for card items
 * and one empty input item type.
 */
package velrato.android.common.presentation.widget.settingscard.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import javax.inject.Inject

class SettingsCard(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    interface SettingsCardItem

    class SettingsCardInputItem : SettingsCardItem {

    }

    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

}
