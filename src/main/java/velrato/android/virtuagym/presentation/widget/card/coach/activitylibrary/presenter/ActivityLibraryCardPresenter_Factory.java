/*
 * Dagger Factory for ActivityLibraryCardPresenter; get() uses the presenter's no-argument
 * constructor and reads no providers.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityLibraryCardPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new ActivityLibraryCardPresenter();
    throw null;
  }
}
