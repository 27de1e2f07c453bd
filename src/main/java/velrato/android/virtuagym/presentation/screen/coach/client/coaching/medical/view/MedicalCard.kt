/*
 * Shows medical details on a card: emergency contact name and phone, plus chronic disease and
 * injury chips with their descriptions. The presenter is injected in initViews, and onContentShown
 * builds the layout and click listeners before registering the card as the presenter's view. The
 * View callbacks then fill these fields: chip holders are cleared by one callback and filled one
 * chip at a time by another.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.medical.MedicalCardClickListener
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.show
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.extensions.addChip
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.presenter.MedicalInfoPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_medical_card.view.*
import javax.inject.Inject

class MedicalCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), MedicalInfoPresenter.View {

    /**
     * This is lateinit, so reading it before initViews has injected it throws, including from
     * onContentShown and onViewRemoved.
     */
    @Inject
    lateinit var presenter: MedicalInfoPresenter

    override fun initViews() {
        Injector.getViewComponent(this).injectMedicalCard(this)
    }

    /**
     * Always true, so this check never hides the card.
     */
    override fun shouldShowCard(): Boolean {
        return true
    }

    override fun onContentShown() {
        setTitle(resources.getString(R.string.card_medical_title))

        // The view is inflated without a parent and attached by setContentView; the synthetic view
        // fields used below resolve only after that.
        val view = inflate(context, R.layout.widget_medical_card, null)
        setContentView(view)

        // The edit action uses DEFAULT_MODE (0) and the phone field uses mode 1; both listeners
        // receive this card.
        setTopAction(resources.getString(R.string.menu_edit), MedicalCardClickListener(this, DEFAULT_MODE))
        emergency_contact_phone.setOnClickListener(MedicalCardClickListener(this, 1))
        // This is set last, so the presenter gets the view only once the layout it writes to
        // exists.
        presenter.view = this
    }

    override fun updateContent() {
    }

    override fun setEmergencyContact(emergencyContact: String) {
        emergency_contact_name.text = emergencyContact
    }

    override fun setEmergencyContactPhone(emergencyContactPhone: String) {
        // The accent color and underline style the number whose taps the phone listener handles.
        emergency_contact_phone.setTextColor(accentColor.colorValue)

        // Make text underlined
        val content = SpannableString(emergencyContactPhone)
        // The span covers the whole text, for example 0 to 10 for a ten-character number.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        emergency_contact_phone.text = content
    }

    override fun showMedicalInfoList() {
        // This reuses the phone view, so its click listener stays attached to this message too.
        emergency_contact_phone.setTextColor(ContextCompat.getColor(context, R.color.error))
        emergency_contact_phone.text = resources.getString(R.string.card_medical_no_emergency_phone)
    }

    /**
     * The chronic diseases' extra info, in chronic_disease_description: text if present, hidden if
     * hideIfEmpty, otherwise an italic placeholder.
     */
    override fun showEmergencyContactName(description: String?, hideIfEmpty: Boolean) {
        // Null and empty both fall through to the hide or placeholder branches.
        if (!description.isNullOrEmpty()) {
            // The style is reset here because an earlier placeholder call may have left the view
            // italic.
            chronic_disease_description.setTypeface(null, Typeface.NORMAL)
            chronic_disease_description.text = description
            chronic_disease_description.show()
        } else if (hideIfEmpty) {
            chronic_disease_description.gone()
        } else {
            val string = resources.getString(R.string.card_medical_no_chronic_diseases)
            chronic_disease_description.setTypeface(chronic_disease_description.typeface, Typeface.ITALIC)
            chronic_disease_description.text = string
            chronic_disease_description.show()
        }
    }

    /**
     * The injuries' extra info, in injuries_description, with the same three-way rule.
     */
    override fun showEmergencyContactPhone(description: String?, hideIfEmpty: Boolean) {
        if (!description.isNullOrEmpty()) {
            injuries_description.setTypeface(null, Typeface.NORMAL)
            injuries_description.text = description
            injuries_description.show()
        } else if (hideIfEmpty) {
            injuries_description.gone()
        } else {
            val string = resources.getString(R.string.card_medical_no_injuries)
            injuries_description.setTypeface(null, Typeface.ITALIC)
            injuries_description.text = string
            injuries_description.show()
        }
    }

    override fun showInjuryEditor() {
        emergency_contact_name.text = "-"
    }

    override fun showDiseaseEditor() {
        // Chips are removed before hiding, so later chip additions start from an empty holder.
        injuries_holder.removeAllViews()
        injuries_holder.gone()
    }

    override fun showEmergencyContactPhoneError(text: String) {
        injuries_holder.dividerDrawableHorizontal = ContextCompat.getDrawable(context, R.drawable.chip_divider)
        injuries_holder.addChip(text)
        injuries_holder.show()
    }

    override fun showMedicalInfoError() {
        // This hides both contact fields in favor of the no-contact message, and nothing in this
        // class shows them again.
        emergency_contact_name.gone()
        emergency_contact_phone.gone()
        no_emergency_contact_message.text = resources.getString(R.string.card_medical_no_emergency_contact)
        no_emergency_contact_message.show()
    }

    override fun showEmergencyContactNameError(text: String) {
        // Chips are appended, and earlier ones stay until showEmptyState clears the holder.
        chronic_disease_holder.addChip(text)
        chronic_disease_holder.show()
    }

    override fun showEmptyState() {
        chronic_disease_holder.removeAllViews()
        chronic_disease_holder.gone()
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun finish() {
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        // onViewRemoved runs for each child removed from this card, so removing any child cancels
        // the presenter's subscriptions.
        presenter.subscriptions.clear()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
