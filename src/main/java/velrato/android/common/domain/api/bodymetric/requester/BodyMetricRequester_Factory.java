/*
 * Implements Dagger's Factory contract for BodyMetricRequester, the hook a component calls through
 * get() for that type.
 */
package velrato.android.common.domain.api.bodymetric.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BodyMetricRequester_Factory
    implements Factory<BodyMetricRequester> {
  @Override
  public BodyMetricRequester get() {
    throw null;
  }
}
