/*
 * Dagger-generated Factory that supplies ClubMemberDataMapper instances through the mapper's
 * no-argument constructor.
 */
package velrato.android.common.domain.db.clubmember;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubMemberDataMapper_Factory implements Factory<ClubMemberDataMapper> {
  @Override
  public ClubMemberDataMapper get() {
    // Builds a fresh mapper on every call, so callers share no state through this factory.
    return new ClubMemberDataMapper();
  }

  public static final class InstanceHolder {
  }
}
