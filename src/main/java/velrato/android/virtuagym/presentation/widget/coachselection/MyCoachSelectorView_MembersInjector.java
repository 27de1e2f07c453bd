/*
 * Dagger-generated members injector for MyCoachSelectorView; the raw MembersInjector interface
 * hands over the target as an Object.
 */
package velrato.android.virtuagym.presentation.widget.coachselection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MyCoachSelectorView_MembersInjector implements MembersInjector {
    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // Narrows to the selector view; other types fail with ClassCastException.
        MyCoachSelectorView myCoachSelectorView = (MyCoachSelectorView) instance;
        throw null;
    }
}
