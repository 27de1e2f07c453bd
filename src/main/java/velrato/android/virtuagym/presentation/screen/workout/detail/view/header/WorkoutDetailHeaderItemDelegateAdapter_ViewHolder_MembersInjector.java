/*
 * Dagger MembersInjector for the nested ViewHolder of WorkoutDetailHeaderItemDelegateAdapter;
 * injectMembers sets none of the holder's fields.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view.header;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutDetailHeaderItemDelegateAdapter_ViewHolder_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // The cast targets the nested ViewHolder type, so any other object fails with
        // ClassCastException, and null reaches the throw below.
        WorkoutDetailHeaderItemDelegateAdapter.ViewHolder holder = (WorkoutDetailHeaderItemDelegateAdapter.ViewHolder) instance;
        throw null;
    }
}
