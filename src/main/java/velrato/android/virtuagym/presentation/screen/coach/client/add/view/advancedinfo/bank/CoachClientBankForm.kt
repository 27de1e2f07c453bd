/*
 * A LinearLayout that holds a client's bank-detail inputs (account number, holder, holder place
 * and BIC/SWIFT) and serves as the view for ClientBankInfoPresenter. Construction inflates the
 * layout, injects the presenter, attaches input filters and focus listeners, and then registers
 * the form with the presenter. The presenter reads the four fields through the overridden getters.
 * It reports the IBAN result through showValidIban or showInvalidIban, and both hand the work to a
 * BankErrorRunnable on the account-number field.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.LinearLayout
import app.clientbank.listeners.BankErrorRunnable
import app.clientbank.listeners.BankFocusListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientBankInfoPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class CoachClientBankForm(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), ClientBankInfoPresenter.View {

    @Inject
    lateinit var presenter: ClientBankInfoPresenter

    var bankDetailFocusListener: (() -> Unit)? = null

    /**
     * Each getter looks up its field and reads the current text on every access, so the presenter
     * gets what is typed at that moment rather than a cached value.
     */
    override val accountNumber: String
        get() = findViewById<TextInputEditText>(R.id.account_number).text.toString()

    override val accountHolder: String
        get() = findViewById<TextInputEditText>(R.id.account_holder).text.toString()

    override val bicCode: String
        get() = findViewById<TextInputEditText>(R.id.bic_swift).text.toString()

    override val holderPlace: String
        get() = findViewById<TextInputEditText>(R.id.account_holder_place).text.toString()

    init {
        // Inflation must come first, because every findViewById below and every getter depends on
        // the inflated children.
        inflate(context, R.layout.widget_coach_client_bank_form, this)
        // Injection has to happen before presenter.view is assigned at the end of init, since
        // presenter is lateinit.
        Injector.getViewComponent(this).injectCoachClientBankForm(this)

        // Filters run in array order: the custom character filter first, then the length cap. The
        // account number and BIC allow 50 characters, and the holder and place fields allow 255.
        findViewById<TextInputEditText>(R.id.account_number).filters = arrayOf<InputFilter>(
            CustomInputFilter(InputFilterType.BANK_ACCOUNT),
            InputFilter.LengthFilter(50)
        )
        findViewById<TextInputEditText>(R.id.account_holder).filters = arrayOf<InputFilter>(
            CustomInputFilter(InputFilterType.NO_EMOJI),
            InputFilter.LengthFilter(255)
        )
        findViewById<TextInputEditText>(R.id.account_holder_place).filters = arrayOf<InputFilter>(
            CustomInputFilter(InputFilterType.NO_EMOJI),
            InputFilter.LengthFilter(255)
        )
        findViewById<TextInputEditText>(R.id.bic_swift).filters = arrayOf<InputFilter>(
            CustomInputFilter(InputFilterType.NO_EMOJI),
            InputFilter.LengthFilter(50)
        )

        // The account number gets its own listener, built with 0, separate from the instance built
        // with 1 below.
        findViewById<TextInputEditText>(R.id.account_number).onFocusChangeListener = BankFocusListener(this, 0)
        // The holder, place and BIC fields share one listener instance
        val holderFocusListener = BankFocusListener(this, 1)
        findViewById<TextInputEditText>(R.id.account_holder).onFocusChangeListener = holderFocusListener
        findViewById<TextInputEditText>(R.id.account_holder_place).onFocusChangeListener = holderFocusListener
        findViewById<TextInputEditText>(R.id.bic_swift).onFocusChangeListener = holderFocusListener

        // The form registers with the presenter last, after the fields and listeners exist, so
        // presenter calls that reach back into this view find them ready.
        presenter.view = this
    }

    /**
     * Both IBAN results are posted to the account-number field's queue instead of running inline,
     * so they execute on the UI thread after the current event. The argument is 0 for a valid IBAN
     * and 1 for an invalid one.
     */
    override fun showValidIban() {
        findViewById<TextInputEditText>(R.id.account_number).post(BankErrorRunnable(this, 0))
    }

    override fun showInvalidIban() {
        findViewById<TextInputEditText>(R.id.account_number).post(BankErrorRunnable(this, 1))
    }

    /**
     * Hint animation is switched off around setText so the floating hint jumps to its raised
     * position at once. It is then switched back on for user edits.
     */
    fun setAccountHolder(accountHolder: String) {
        findViewById<TextInputLayout>(R.id.account_holder_layout).isHintAnimationEnabled = false
        findViewById<TextInputEditText>(R.id.account_holder).setText(accountHolder)
        findViewById<TextInputLayout>(R.id.account_holder_layout).isHintAnimationEnabled = true
    }

    fun setAccountNumber(accountNumber: String) {
        findViewById<TextInputLayout>(R.id.account_number_layout).isHintAnimationEnabled = false
        findViewById<TextInputEditText>(R.id.account_number).setText(accountNumber)
        findViewById<TextInputLayout>(R.id.account_number_layout).isHintAnimationEnabled = true
    }

    /**
     * Unlike the other setters, the BIC text is applied 100 ms later through postDelayed, and the
     * hint animation is not toggled.
     */
    override fun setBicCode(bicCode: String) {
        findViewById<TextInputEditText>(R.id.bic_swift).postDelayed({ findViewById<TextInputEditText>(R.id.bic_swift).setText(bicCode) }, 100)
    }

    fun setHolderPlace(holderPlace: String) {
        findViewById<TextInputLayout>(R.id.account_holder_place_layout).isHintAnimationEnabled = false
        findViewById<TextInputEditText>(R.id.account_holder_place).setText(holderPlace)
        findViewById<TextInputLayout>(R.id.account_holder_place_layout).isHintAnimationEnabled = true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
