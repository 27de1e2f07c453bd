/*
 * Dagger MembersInjector for CopyActivitiesInteractor; injectMembers sets no fields and ends in
 * throw null, so every call raises NullPointerException.
 */
package velrato.android.ui.activity.domain.model.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CopyActivitiesInteractor_MembersInjector implements MembersInjector<CopyActivitiesInteractor> {
    @Override
    public void injectMembers(CopyActivitiesInteractor instance) {
        throw null;
    }
}
