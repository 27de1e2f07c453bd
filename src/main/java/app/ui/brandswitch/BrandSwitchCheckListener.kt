/*
 * Routes a switch's checked change to one of two places: kind 0 goes to every listener registered
 * on the switch, and any other kind goes to BrandAwareSwitch's static toggle handler.
 */
package app.ui.brandswitch

import android.widget.CompoundButton
import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch

class BrandSwitchCheckListener(
  val brandAwareSwitch: BrandAwareSwitch,
  val listenerKind: Int
) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(compoundButton: CompoundButton,
                                isChecked: Boolean) {
    if (listenerKind != 0) {
      BrandAwareSwitch.onToggleChanged(brandAwareSwitch, compoundButton, isChecked)
    } else {
      brandAwareSwitch.listeners.forEach { it -> it.onCheckedChanged(compoundButton, isChecked) }
    }
  }
}
