/*
 * Dagger Factory implementation with a single no-argument get() returning Object, the call a
 * generated graph makes for this binding.
 */
package velrato.android.features.habits.domain.model.habitactivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HabitActivityMapper_Factory implements Factory {

    @Override
    public Object get() {
        throw null;
    }
}
