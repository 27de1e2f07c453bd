package velrato.android.virtuagym.presentation.screen.coach.client.add.view

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter

class AddClientStepperAdapter(fm: FragmentManager, context: Context) : AbstractFragmentStepAdapter(fm, context) {

    /**
     * This returns a fixed two steps. The activity reads indices 0 and 1, so both must stay.
     */
    override fun getCount(): Int {
        return 2
    }
}
