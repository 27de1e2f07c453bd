/*
 * Implements Dagger's MembersInjector contract for BodyMetricRequester, the hook a component calls
 * to fill members of an existing instance.
 */
package velrato.android.common.domain.api.bodymetric.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BodyMetricRequester_MembersInjector
    implements MembersInjector<BodyMetricRequester> {
  @Override
  public void injectMembers(BodyMetricRequester instance) {
    throw null;
  }
}
