/*
 * Dagger MembersInjector for NavigatorHabits: injectMembers takes an untyped instance and casts
 * it, so passing any other type raises ClassCastException.
 */
package velrato.android.features.habits.presentation.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NavigatorHabits_MembersInjector implements MembersInjector {

    @Override
    public void injectMembers(Object instance) {
        NavigatorHabits navigatorHabits = (NavigatorHabits) instance;
        throw null;
    }
}
