/*
 * Dagger-generated MembersInjector for InsertClubMembers, which Dagger calls with an existing
 * instance to fill its injected members after construction.
 */
package velrato.android.common.domain.db.clubmember.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class InsertClubMembers_MembersInjector implements MembersInjector<InsertClubMembers> {
  @Override
  public void injectMembers(InsertClubMembers desiredObject) {
    throw null;
  }
}
