/*
 * Implements Dagger's Factory interface, whose get() method is called when the graph needs an
 * instance.
 */
package velrato.android.activity_core.domain.model.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityMapper_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
