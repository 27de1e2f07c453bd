/*
 * Click handler for the medical card that works through the card's presenter. Mode 0 starts
 * EditMedicalInfoActivity from the navigator's activity. Any other mode dials the value of the
 * presenter's emergency contact info.
 */
package app.medical

import android.content.Intent
import android.view.View
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.EditMedicalInfoActivity
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.MedicalCard

// Mode 0 opens the medical info editor, any other mode dials the emergency contact phone number.
public class MedicalCardClickListener(@JvmField val card: MedicalCard, @JvmField val mode: Int) : View.OnClickListener
{
  override fun onClick(view: View?)
  {
    when(mode){
      0 ->
      {
        val navigator = card.presenter.navigator
        val intent = Intent(navigator.activity, EditMedicalInfoActivity::class.java)
        navigator.activity.startActivity(intent)
      }
    else ->
    {
      val presenter = card.presenter
      val medicalInfo: MedicalInfo? = presenter.emergencyContactPhoneInfo
      // When there is no emergency contact info, the click does nothing.
      if (medicalInfo != null) {
        presenter.externalActionHandler.dial(medicalInfo.value)
      }
    }
    }
  }
}
