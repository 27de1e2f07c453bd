/*
 * Dagger members injector for BodyMetricDefinitionsCleanTask; injectMembers is called on an
 * already constructed instance to fill its injected members.
 */
package velrato.android.common.domain.cleaner.task.platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BodyMetricDefinitionsCleanTask_MembersInjector implements MembersInjector<BodyMetricDefinitionsCleanTask> {

  @Override
  public void injectMembers(BodyMetricDefinitionsCleanTask instance) {
    throw null;
  }
}
