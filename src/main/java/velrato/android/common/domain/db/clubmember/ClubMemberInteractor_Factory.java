/*
 * Dagger-generated Factory registered for ClubMemberInteractor; get() is the entry point the
 * component uses when a dependent needs that type.
 */
package velrato.android.common.domain.db.clubmember;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubMemberInteractor_Factory implements Factory<ClubMemberInteractor> {
  @Override
  public ClubMemberInteractor get() {
    new ClubMemberInteractor();
    throw null;
  }
}
