/*
 * Dagger MembersInjector for MoveActivitiesInteractor; injectMembers sets no fields and ends in
 * throw null, so every call raises NullPointerException.
 */
package velrato.android.ui.activity.domain.model.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MoveActivitiesInteractor_MembersInjector implements MembersInjector<MoveActivitiesInteractor> {
    @Override
    public void injectMembers(MoveActivitiesInteractor instance) {
        throw null;
    }
}
