/*
 * Implements HabitFragmentComponent; holds only an empty nested Builder class.
 */
package velrato.android.features.habits.injection.component;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerHabitFragmentComponent implements HabitFragmentComponent {

    public static final class Builder {
    }
}
