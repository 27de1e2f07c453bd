/*
 * Shows the client advanced info step inside a stepper. When the bank form reports focus, the
 * scroll view scrolls to its bottom. Each pause clears the subscriptions of that form's presenter,
 * and the step always passes verification.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.stepstone.stepper.Step
import com.stepstone.stepper.VerificationError

import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.android.synthetic.main.fragment_add_client_advanced_info.*

class AddClientAdvancedInfoFragment : Fragment(), Step {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_client_advanced_info, container, false)
        Injector.getFragmentComponent(this).injectAddClientAdvancedInfoFragment(this)
        return view
    }

    override fun onPause() {
        super.onPause()
        // Empties the bank form presenter's subscriptions each time the fragment pauses.
        bank_form.presenter.subscriptions.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scroll is posted to run 100 ms later rather than inside the focus callback.
        bank_form.bankDetailFocusListener = {
            scrollview.postDelayed({ scrollview.fullScroll(View.FOCUS_DOWN) }, 100)
        }
    }

    // Returning null means no verification error, so the stepper can always move past this step.
    override fun verifyStep(): VerificationError? = null

    override fun onSelected() {}

    override fun onError(error: VerificationError) {}
}
