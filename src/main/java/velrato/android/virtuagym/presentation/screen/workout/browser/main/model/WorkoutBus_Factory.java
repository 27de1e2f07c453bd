/*
 * Supplies WorkoutBus objects through Dagger's Factory interface, and each get call builds a new
 * bus with its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutBus_Factory implements Factory {

    public static final class InstanceHolder {
    }

    @Override
    public Object get() {
        // Every call allocates a distinct bus, and this factory caches nothing.
        return new WorkoutBus();
    }
}
