/*
 * Dagger MembersInjector for ActivityInfoInteractor; injectMembers sets no fields and ends in
 * throw null, so every call raises NullPointerException too.
 */
package velrato.android.ui.activity.domain.repository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityInfoInteractor_MembersInjector implements MembersInjector<ActivityInfoInteractor> {
    @Override
    public void injectMembers(ActivityInfoInteractor instance) {
        throw null;
    }
}
