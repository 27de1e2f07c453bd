/*
 * Implements Dagger's MembersInjector contract for BodyMetricDefinitionRequester, the hook a
 * Dagger component calls to fill the injectable members of an existing instance.
 */
package velrato.android.common.domain.api.bodymetricdefinition.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BodyMetricDefinitionRequester_MembersInjector
    implements MembersInjector<BodyMetricDefinitionRequester> {
  @Override
  public void injectMembers(BodyMetricDefinitionRequester instance) {
    throw null;
  }
}
