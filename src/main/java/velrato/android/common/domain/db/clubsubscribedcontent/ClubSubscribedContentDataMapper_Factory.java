/*
 * Dagger-generated Factory that supplies ClubSubscribedContentDataMapper instances to the
 * dependency graph, needing no dependencies because the mapper has a no-argument constructor.
 */
package velrato.android.common.domain.db.clubsubscribedcontent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubSubscribedContentDataMapper_Factory implements Factory<ClubSubscribedContentDataMapper> {
  @Override
  public ClubSubscribedContentDataMapper get() {
    // A new mapper on every call; the factory keeps no instance, so nothing is shared between
    // callers.
    return new ClubSubscribedContentDataMapper();
  }

  public static final class InstanceHolder {
  }
}
