/*
 * Dagger Factory for CoachContactInfoPresenter; get() calls the presenter's no-argument
 * constructor, so no providers are read.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachContactInfoPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new CoachContactInfoPresenter();
    throw null;
  }
}
