/*
 * Implements Dagger's raw Factory for WorkoutsCardPresenter, where get() builds the presenter with
 * its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.widget.workoutscard.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutsCardPresenter_Factory implements Factory {

  @Override
  public Object get() {
    new WorkoutsCardPresenter();
    throw null;
  }
}
