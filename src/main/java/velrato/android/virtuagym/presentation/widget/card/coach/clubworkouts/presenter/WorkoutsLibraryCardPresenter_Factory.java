/*
 * Dagger Factory for WorkoutsLibraryCardPresenter; get() calls the presenter's no-argument
 * constructor and takes no providers.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutsLibraryCardPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new WorkoutsLibraryCardPresenter();
    throw null;
  }
}
