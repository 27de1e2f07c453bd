/*
 * Fragment-scoped Dagger component with one members-injection method for each of three fragment
 * classes. Like the activity component, it declares no modules or dependencies.
 */
package velrato.android.common.injection.component

import dagger.Component
import velrato.android.common.injection.scope.FragmentScope
import velrato.android.common.presentation.progress.overview.metrics.view.ProgressMetricsFragment
import velrato.android.common.presentation.screen.equipmentfilter.view.FilterEquipmentBottomSheetFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment

@FragmentScope
@Component
interface FragmentComponent {
    /**
     * Call this with the fragment instance to fill that fragment's injected fields.
     */
    fun injectProgressMetricsFragment(progressMetricsFragment: ProgressMetricsFragment)

    fun injectFilterEquipmentBottomSheetFragment(filterEquipmentAdapter: FilterEquipmentBottomSheetFragment)

    fun injectBottomSheetFilterOptionFragment(bottomSheetFilterOptionFragment: BottomSheetFilterOptionFragment)
}
