/*
 * Supplies CoachDetailPresenter instances to Dagger through its Factory interface, whose get
 * method is called when a binding needs a presenter.
 */
package velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachDetailPresenter_Factory implements Factory<CoachDetailPresenter> {
  @Override
  public CoachDetailPresenter get() {
    new CoachDetailPresenter();
    throw null;
  }
}
