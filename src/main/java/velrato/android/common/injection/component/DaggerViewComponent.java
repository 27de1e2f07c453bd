/*
 * Implements the view component's injection methods without holding any fields or dependencies.
 * Every method except injectSecondsCounter ends in throw null, which in Java raises a
 * NullPointerException, so calling any other method fails. injectSecondsCounter returns without
 * touching its argument. Three methods do work before throwing: one view holder receives a date
 * formatter, one method constructs a chart formatter, and one calls the activity factory with a
 * null argument.
 */
package velrato.android.common.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.injection.module.ViewModule_ProvidesActivityFactory;
import velrato.android.common.presentation.dialog.UserHeightDialogFragment;
import velrato.android.common.presentation.dialog.UserWeightDialogFragment;
import velrato.android.common.presentation.progress.detail.model.graph.ChartYAxisDurationFormatter;
import velrato.android.common.presentation.progress.detail.view.list.ProgressDetailGraphItemDelegateAdapter;
import velrato.android.common.presentation.progress.detail.view.list.ProgressDetailListItemDelegateAdapter;
import velrato.android.common.presentation.screen.equipmentfilter.view.FilterEquipmentAdapter;
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton;
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.presentation.widget.card.base.ActionCard;
import velrato.android.common.presentation.widget.card.base.BaseCardView;
import velrato.android.common.presentation.widget.card.base.DoubleButtonActionCard;
import velrato.android.common.presentation.widget.card.progress.view.ProgressCard;
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.common.presentation.widget.chip.BrandAwareChip;
import velrato.android.common.presentation.widget.circle.BrandAwareCircle;
import velrato.android.common.presentation.widget.circle.BrandAwareCircledCharacter;
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget;
import velrato.android.common.presentation.widget.dayselector.DaySelectorWidget;
import velrato.android.common.presentation.widget.dialog.base.BrandAwareBaseDialog;
import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog;
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText;
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.common.presentation.widget.fab.BrandAwareFab;
import velrato.android.common.presentation.widget.fab.BrandAwareFabMenu;
import velrato.android.common.presentation.widget.filterbutton.BrandAwareFilterButton;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.picker.base.BrandAwareNumberPicker;
import velrato.android.common.presentation.widget.radio.BrandAwareRadioButtonView;
import velrato.android.common.presentation.widget.search.SearchBar;
import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter;
import velrato.android.common.presentation.widget.subheader.BrandAwareSubHeaderView;
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch;
import velrato.android.common.presentation.widget.tab.BrandAwareTabLayout;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.common.presentation.widget.toggle.BrandAwareToggleOption;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

@DaggerGenerated
public final class DaggerViewComponent implements ViewComponent {
  /**
   * Throws straight away, so the circle receives no field and the caller gets a
   * NullPointerException.
   */
  @Override
  public void injectBrandAwareCircle(BrandAwareCircle brandAwareCircle) {
    throw null;
  }

  @Override
  public void injectBrandAwareImageView(BrandAwareImageView brandAwareImageView) {
    throw null;
  }

  @Override
  public void injectBrandAwareSubHeaderView(BrandAwareSubHeaderView brandAwareSubHeaderView) {
    throw null;
  }

  @Override
  public void injectProgressCard(ProgressCard progressCard) {
    throw null;
  }

  /**
   * Nothing on the refresh layout is written before the exception.
   */
  @Override
  public void injectBrandAwareSwipeRefreshLayout(
      BrandAwareSwipeRefreshLayout brandAwareSwipeRefreshLayout) {
    throw null;
  }

  @Override
  public void injectDaySelectorWidget(DaySelectorWidget daySelectorWidget) {
    throw null;
  }

  @Override
  public void injectRadioGroupDialog(RadioGroupDialog radioGroupDialog) {
    throw null;
  }

  /**
   * The date formatter is assigned before the throw. A caller that catches the
   * NullPointerException is left with a holder whose dateFormatter field is already set.
   */
  @Override
  public void injectProgressDetailListItemViewHolder(
      ProgressDetailListItemDelegateAdapter.ViewHolder progressDetailListItemViewHolder) {
    progressDetailListItemViewHolder.dateFormatter = new DateFormatter();
    throw null;
  }

  /**
   * The chart formatter is created and then dropped; the holder is not written to before the
   * exception.
   */
  @Override
  public void injectProgressDetailGraphItemViewHolder(
      ProgressDetailGraphItemDelegateAdapter.ViewHolder progressDetailGraphItemViewHolder) {
    new ChartYAxisDurationFormatter();
    throw null;
  }

  /**
   * The weight and height dialog methods behave alike: neither dialog gets a field, and both calls
   * end in a NullPointerException.
   */
  @Override
  public void injectUserWeightDialogFragment(UserWeightDialogFragment userWeightDialogFragment) {
    throw null;
  }

  @Override
  public void injectDoubleButtonActionCard(DoubleButtonActionCard doubleButtonActionCard) {
    throw null;
  }

  @Override
  public void injectUserHeightDialogFragment(UserHeightDialogFragment userHeightDialogFragment) {
    throw null;
  }

  @Override
  public void injectFilterEquipmentViewHolder(
      FilterEquipmentAdapter.ViewHolder filterEquipmentViewHolder) {
    throw null;
  }

  /**
   * The only method here that returns normally; the counter is left exactly as passed.
   */
  @Override
  public void injectSecondsCounter(SecondsCounter secondsCounter) {
  }

  @Override
  public void injectBaseCardView(BaseCardView baseCardView) {
    throw null;
  }

  @Override
  public void injectBrandAwareSwitch(BrandAwareSwitch brandAwareSwitch) {
    throw null;
  }

  @Override
  public void injectActionCard(ActionCard actionCard) {
    throw null;
  }

  @Override
  public void injectContentBaseWidget(ContentBaseWidget contentBaseWidget) {
    throw null;
  }

  @Override
  public void injectNoContentView(NoContentView noContentView) {
    throw null;
  }

  @Override
  public void injectBrandAwareTextView(BrandAwareTextView brandAwareTextView) {
    throw null;
  }

  @Override
  public void injectSearchBar(SearchBar searchBar) {
    throw null;
  }

  @Override
  public void injectBrandAwareEditText(BrandAwareEditText brandAwareEditText) {
    throw null;
  }

  @Override
  public void injectBrandAwareFilterButton(BrandAwareFilterButton brandAwareFilterButton) {
    throw null;
  }

  @Override
  public void injectBrandAwareCircledCharacter(
      BrandAwareCircledCharacter brandAwareCircledCharacter) {
    throw null;
  }

  @Override
  public void injectBrandAwareBaseDialog(BrandAwareBaseDialog brandAwareBaseDialog) {
    throw null;
  }

  @Override
  public void injectBrandAwareToggleOption(BrandAwareToggleOption brandAwareToggleOption) {
    throw null;
  }

  @Override
  public void injectBrandAwareLoader(BrandAwareLoader brandAwareLoader) {
    throw null;
  }

  @Override
  public void injectBrandAwareFabMenu(BrandAwareFabMenu brandAwareFabMenu) {
    throw null;
  }

  @Override
  public void injectBrandAwareFlatButton(BrandAwareFlatButton brandAwareFlatButton) {
    throw null;
  }

  @Override
  public void injectBrandAwareRoundedButton(BrandAwareRoundedButton brandAwareRoundedButton) {
    throw null;
  }

  @Override
  public void injectBrandAwareRadioButtonView(BrandAwareRadioButtonView brandAwareRadioButtonView) {
    throw null;
  }

  @Override
  public void injectBrandAwareCheckBox(BrandAwareCheckBox brandAwareCheckBox) {
    throw null;
  }

  /**
   * The activity factory is called with null and its result is ignored. If that call throws on its
   * own, its exception surfaces in place of the NullPointerException on the next line.
   */
  @Override
  public void injectRoundedCornersInputEditText(
      RoundedCornersInputEditText roundedCornersInputEditText) {
    ViewModule_ProvidesActivityFactory.providesActivity(null);
    throw null;
  }

  @Override
  public void injectMaterialChip(BrandAwareChip brandAwareChip) {
    throw null;
  }

  @Override
  public void injectBrandAwareRaisedButton(BrandAwareRaisedButton brandAwareRaisedButton) {
    throw null;
  }

  @Override
  public void injectBrandAwareNumberPicker(BrandAwareNumberPicker brandAwareNumberPicker) {
    throw null;
  }

  @Override
  public void injectBrandAwareToolbar(BrandAwareToolbar brandAwareToolbar) {
    throw null;
  }

  @Override
  public void injectBrandAwareTabLayout(BrandAwareTabLayout brandAwareTabLayout) {
    throw null;
  }

  @Override
  public void injectBrandAwareFab(BrandAwareFab brandAwareFab) {
    throw null;
  }

  /**
   * Has no members. The component itself is made with the implicit public no-argument constructor,
   * since the class declares none.
   */
  public static final class Builder {
  }
}
