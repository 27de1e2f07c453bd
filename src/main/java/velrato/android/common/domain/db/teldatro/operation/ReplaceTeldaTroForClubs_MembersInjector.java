package velrato.android.common.domain.db.teldatro.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ReplaceTeldaTroForClubs_MembersInjector implements MembersInjector<ReplaceTeldaTroForClubs> {
  @Override
  public void injectMembers(ReplaceTeldaTroForClubs desiredObject) {
    throw null;
  }
}
