/*
 * MembersInjector for ReplaceClubEvents, whose injectMembers works on an existing
 * ReplaceClubEvents instance instead of creating one.
 */
package velrato.android.virtuagym.domain.db.clubevent.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ReplaceClubEvents_MembersInjector implements MembersInjector<ReplaceClubEvents> {
  @Override
  public void injectMembers(ReplaceClubEvents instance) {
    throw null;
  }
}
