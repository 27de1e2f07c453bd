/*
 * Dagger MembersInjector for ActivityEditableDataSaveInteractor; injectMembers sets no fields and
 * ends in throw null, so every call raises NullPointerException.
 */
package velrato.android.ui.activity.domain.model.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityEditableDataSaveInteractor_MembersInjector implements MembersInjector<ActivityEditableDataSaveInteractor> {
    @Override
    public void injectMembers(ActivityEditableDataSaveInteractor instance) {
        throw null;
    }
}
