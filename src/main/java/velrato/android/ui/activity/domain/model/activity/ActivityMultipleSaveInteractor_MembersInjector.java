/*
 * Dagger MembersInjector for ActivityMultipleSaveInteractor; injectMembers sets no fields and ends
 * in throw null, so every call raises NullPointerException.
 */
package velrato.android.ui.activity.domain.model.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityMultipleSaveInteractor_MembersInjector implements MembersInjector<ActivityMultipleSaveInteractor> {
    @Override
    public void injectMembers(ActivityMultipleSaveInteractor instance) {
        throw null;
    }
}
