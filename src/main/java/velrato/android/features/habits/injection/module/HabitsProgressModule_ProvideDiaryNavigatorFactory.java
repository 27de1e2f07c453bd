/*
 * Dagger Factory in the habits injection module package; get() takes no arguments and returns
 * Object, as the Factory interface requires.
 */
package velrato.android.features.habits.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

@DaggerGenerated
public final class HabitsProgressModule_ProvideDiaryNavigatorFactory implements Factory {

    @Override
    public Object get() {
        Objects.requireNonNull(null);
        throw null;
    }
}
