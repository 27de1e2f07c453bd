/*
 * Implements Dagger's Factory contract for ActivityItemMapper, whose get() is the provider method
 * Dagger calls whenever a mapper is requested.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityItemMapper_Factory implements Factory<ActivityItemMapper> {
  @Override
  public ActivityItemMapper get() {
    throw null;
  }
}
