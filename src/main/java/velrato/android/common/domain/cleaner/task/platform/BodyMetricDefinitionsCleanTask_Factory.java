/*
 * Dagger factory for BodyMetricDefinitionsCleanTask; the generated component calls get whenever
 * this task type must be supplied.
 */
package velrato.android.common.domain.cleaner.task.platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BodyMetricDefinitionsCleanTask_Factory implements Factory<BodyMetricDefinitionsCleanTask> {
  @Override
  public BodyMetricDefinitionsCleanTask get() {
    throw null;
  }
}
