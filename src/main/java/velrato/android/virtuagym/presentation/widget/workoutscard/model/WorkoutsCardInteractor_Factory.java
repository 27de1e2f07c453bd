/*
 * Implements Dagger's raw Factory interface for WorkoutsCardInteractor, so get() returns a plain
 * Object.
 */
package velrato.android.virtuagym.presentation.widget.workoutscard.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutsCardInteractor_Factory implements Factory {

  @Override
  public Object get() {
    throw null;
  }
}
