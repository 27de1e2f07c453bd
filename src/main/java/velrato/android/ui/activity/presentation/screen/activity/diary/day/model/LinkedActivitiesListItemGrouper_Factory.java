/*
 * Dagger provider for LinkedActivitiesListItemGrouper: each get() call builds a new instance with
 * the no-argument constructor, and the factory keeps no instance of its own.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class LinkedActivitiesListItemGrouper_Factory implements Factory<LinkedActivitiesListItemGrouper> {
  @Override
  public LinkedActivitiesListItemGrouper get() {
    return new LinkedActivitiesListItemGrouper();
  }

  public static final class InstanceHolder {
  }
}
