/*
 * Dagger-generated factory registered for BodyMetricDefinitionRepository, implementing the raw
 * Factory interface through a single get() method.
 */
package velrato.android.common.presentation.progress.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyMetricDefinitionRepository_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
