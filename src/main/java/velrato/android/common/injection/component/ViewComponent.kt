/*
 * View-scoped Dagger component that fills the injected members of custom widgets, dialogs and list
 * view holders, with one method per class. CommonInjector.getViewComponent obtains it from the
 * factory for a given view, and callers pass the instance to the matching method. Dagger injects
 * by the method's declared parameter type. A subclass passed to a parent's method therefore only
 * gets the members Dagger sees on that parent type. A class with injected members of its own needs
 * its own entry here.
 */
package velrato.android.common.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ViewScope
import velrato.android.common.presentation.dialog.UserHeightDialogFragment
import velrato.android.common.presentation.dialog.UserWeightDialogFragment
import velrato.android.common.presentation.progress.detail.view.list.ProgressDetailGraphItemDelegateAdapter
import velrato.android.common.presentation.progress.detail.view.list.ProgressDetailListItemDelegateAdapter
import velrato.android.common.presentation.screen.equipmentfilter.view.FilterEquipmentAdapter
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton
import velrato.android.common.presentation.widget.card.base.ActionCard
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.card.base.DoubleButtonActionCard
import velrato.android.common.presentation.widget.card.progress.view.ProgressCard
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.common.presentation.widget.chip.BrandAwareChip
import velrato.android.common.presentation.widget.circle.BrandAwareCircle
import velrato.android.common.presentation.widget.circle.BrandAwareCircledCharacter
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.dayselector.DaySelectorWidget
import velrato.android.common.presentation.widget.dialog.base.BrandAwareBaseDialog
import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText
import velrato.android.common.presentation.widget.fab.BrandAwareFab
import velrato.android.common.presentation.widget.fab.BrandAwareFabMenu
import velrato.android.common.presentation.widget.filterbutton.BrandAwareFilterButton
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.loader.BrandAwareLoader
import velrato.android.common.presentation.widget.nocontent.NoContentView
import velrato.android.common.presentation.widget.picker.base.BrandAwareNumberPicker
import velrato.android.common.presentation.widget.radio.BrandAwareRadioButtonView
import velrato.android.common.presentation.widget.search.SearchBar
import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter
import velrato.android.common.presentation.widget.subheader.BrandAwareSubHeaderView
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout
import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch
import velrato.android.common.presentation.widget.tab.BrandAwareTabLayout
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.common.presentation.widget.toggle.BrandAwareToggleOption
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar

@ViewScope
@Component
interface ViewComponent {
    fun injectBrandAwareBaseDialog(brandAwareBaseDialog: BrandAwareBaseDialog)
    fun injectBrandAwareCircledCharacter(brandAwareCircledCharacter: BrandAwareCircledCharacter)
    fun injectBrandAwareFlatButton(button: BrandAwareFlatButton)
    fun injectMaterialChip(chip: BrandAwareChip)
    fun injectSearchBar(searchBar: SearchBar)
    fun injectProgressCard(progressCard: ProgressCard)
    fun injectBrandAwareCheckBox(brandAwareCheckBox: BrandAwareCheckBox)
    fun injectBrandAwareCircle(brandAwareCircle: BrandAwareCircle)
    /**
     * These two dialog fragments get view-scoped bindings from this component, not fragment-scoped
     * ones from FragmentComponent.
     */
    fun injectUserHeightDialogFragment(userHeightDialogFragment: UserHeightDialogFragment)
    fun injectBrandAwareTextView(textView: BrandAwareTextView)
    fun injectBrandAwareRoundedButton(brandAwareRoundedButton: BrandAwareRoundedButton)
    /**
     * BaseCardView, ActionCard and DoubleButtonActionCard each have an entry, so each call injects
     * the members Dagger sees on that exact declared type.
     */
    fun injectBaseCardView(baseCardView: BaseCardView)
    fun injectActionCard(actionCard: ActionCard)
    fun injectContentBaseWidget(contentBaseWidget: ContentBaseWidget)
    fun injectRadioGroupDialog(brandAwareRadioBaseDialog: RadioGroupDialog)
    fun injectBrandAwareEditText(brandAwareEditText: BrandAwareEditText)
    fun injectUserWeightDialogFragment(userWeightDialogFragment: UserWeightDialogFragment)
    fun injectBrandAwareToggleOption(brandAwareToggleOption: BrandAwareToggleOption)
    fun injectRoundedCornersInputEditText(roundedCornersInputEditText: RoundedCornersInputEditText)
    fun injectBrandAwareFilterButton(brandAwareFilterButton: BrandAwareFilterButton)
    fun injectBrandAwareImageView(brandAwareImageView: BrandAwareImageView)
    fun injectSecondsCounter(secondsCounter: SecondsCounter)
    fun injectBrandAwareNumberPicker(brandAwareNumberPicker: BrandAwareNumberPicker)
    fun injectBrandAwareSubHeaderView(brandAwareSubHeaderView: BrandAwareSubHeaderView)
    fun injectNoContentView(noContentView: NoContentView)
    fun injectDoubleButtonActionCard(doubleButtonActionCard: DoubleButtonActionCard)
    fun injectDaySelectorWidget(daySelectorWidget: DaySelectorWidget)
    fun injectBrandAwareToolbar(brandAwareToolbar: BrandAwareToolbar)
    /**
     * Nested ViewHolder classes are named through their enclosing adapters. Each holder instance
     * must be passed in separately, because injecting one holder does not fill another.
     */
    fun injectProgressDetailGraphItemViewHolder(progressDetailGraphItemViewHolder: ProgressDetailGraphItemDelegateAdapter.ViewHolder)
    fun injectProgressDetailListItemViewHolder(progressDetailListItemViewHolder: ProgressDetailListItemDelegateAdapter.ViewHolder)
    /**
     * This holder is injected here, but FilterEquipmentBottomSheetFragment uses FragmentComponent.
     * The two therefore draw from different component instances and do not share scoped cached
     * objects.
     */
    fun injectFilterEquipmentViewHolder(filterEquipmentViewHolder: FilterEquipmentAdapter.ViewHolder)
    fun injectBrandAwareSwitch(brandAwareSwitch: BrandAwareSwitch)
    fun injectBrandAwareLoader(brandAwareLoader: BrandAwareLoader)
    fun injectBrandAwareTabLayout(brandAwareTabLayout: BrandAwareTabLayout)
    fun injectBrandAwareSwipeRefreshLayout(brandAwareSwipeRefreshLayout: BrandAwareSwipeRefreshLayout)
    fun injectBrandAwareRadioButtonView(brandAwareRadioButton: BrandAwareRadioButtonView)
    /**
     * The order of these methods has no effect on Dagger's generated code, so new entries can go
     * anywhere in the interface.
     */
    fun injectBrandAwareRaisedButton(brandAwareRaisedButton: BrandAwareRaisedButton)
    /**
     * BrandAwareFabMenu and BrandAwareFab have separate entries. Each instance is filled only when
     * it is itself passed to its own method.
     */
    fun injectBrandAwareFabMenu(brandAwareFabMenu: BrandAwareFabMenu)
    fun injectBrandAwareFab(brandAwareFab: BrandAwareFab)
}
