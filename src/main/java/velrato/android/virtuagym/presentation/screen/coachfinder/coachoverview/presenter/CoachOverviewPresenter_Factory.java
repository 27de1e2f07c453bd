/*
 * Supplies CoachOverviewPresenter instances to Dagger through the Factory interface; get is the
 * single entry point a component calls when a binding needs that presenter.
 */
package velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachOverviewPresenter_Factory implements Factory<CoachOverviewPresenter> {
  @Override
  public CoachOverviewPresenter get() {
    new CoachOverviewPresenter();
    throw null;
  }
}
