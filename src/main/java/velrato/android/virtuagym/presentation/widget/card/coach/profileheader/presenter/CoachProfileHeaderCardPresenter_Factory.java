/*
 * Dagger Factory for CoachProfileHeaderCardPresenter; get() calls the presenter's no-argument
 * constructor and takes no providers.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.profileheader.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachProfileHeaderCardPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new CoachProfileHeaderCardPresenter();
    throw null;
  }
}
