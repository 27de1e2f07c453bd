/*
 * Dagger Factory whose get() builds a new HabitDataMapper on every call, with no caching;
 * InstanceHolder is an empty nested class.
 */
package velrato.android.features.habits.domain.db.habit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HabitDataMapper_Factory implements Factory {

    public static final class InstanceHolder {
    }

    @Override
    public Object get() {
        return new HabitDataMapper();
    }
}
