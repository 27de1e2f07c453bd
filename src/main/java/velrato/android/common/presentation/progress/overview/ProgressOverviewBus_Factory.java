/*
 * Dagger-generated factory whose get() returns a new ProgressOverviewBus on every call, with no
 * caching; the nested InstanceHolder class is empty.
 */
package velrato.android.common.presentation.progress.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgressOverviewBus_Factory implements Factory {
  @Override
  public Object get() {
    return new ProgressOverviewBus();
  }

  public static final class InstanceHolder {
  }
}
