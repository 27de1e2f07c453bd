/*
 * Implements Dagger's Factory contract for BodyMetricDefinitionRequester, the hook a Dagger
 * component calls through get() when it needs that type.
 */
package velrato.android.common.domain.api.bodymetricdefinition.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BodyMetricDefinitionRequester_Factory
    implements Factory<BodyMetricDefinitionRequester> {
  @Override
  public BodyMetricDefinitionRequester get() {
    throw null;
  }
}
