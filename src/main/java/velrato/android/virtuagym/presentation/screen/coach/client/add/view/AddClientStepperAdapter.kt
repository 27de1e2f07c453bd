/*
 * Supplies the add-client stepper with its two fragment steps and creates each one by position.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.stepstone.stepper.Step
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.AddClientAdvancedInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo.ClientBasicInfoFragment

class AddClientStepperAdapter(fm: FragmentManager, context: Context) : AbstractFragmentStepAdapter(fm, context) {

    override fun getCount(): Int {
        // The count is fixed at two, and AddClientActivity relies on positions 0 and 1 existing.
        return 2
    }

    /**
     * Step 0 is the basic info form, step 1 the address and bank details.
     */
    override fun createStep(position: Int): Step {
        // Any position other than 0 yields the advanced info fragment.
        return if (position == 0) ClientBasicInfoFragment() else AddClientAdvancedInfoFragment()
    }
}
