/*
 * Implements HabitActivityComponent with one inject method per screen activity: the habit settings
 * overview, the habit settings detail and the habits overview. Each method receives its activity
 * and constructs a new presenter of the matching screen type, so no presenter instance is shared
 * between activities or between calls. The nested Builder is an empty class with no setters or
 * build method.
 */
package velrato.android.features.habits.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.features.habits.presentation.screen.history.presenter.HabitsOverviewPresenter;
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity;
import velrato.android.features.habits.presentation.screen.settings.detail.presenter.HabitSettingsDetailPresenter;
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity;
import velrato.android.features.habits.presentation.screen.settings.overview.presenter.HabitSettingsPresenter;
import velrato.android.features.habits.presentation.screen.settings.overview.view.HabitSettingsActivity;

@DaggerGenerated
public final class DaggerHabitActivityComponent implements HabitActivityComponent {

    @Override
    public void injectHabitSettingsActivity(HabitSettingsActivity habitSettingsActivity) {
        new HabitSettingsPresenter();
        throw null;
    }

    @Override
    public void injectHabitSettingsDetailActivity(HabitSettingsDetailActivity habitSettingsDetailActivity) {
        new HabitSettingsDetailPresenter();
        throw null;
    }

    @Override
    public void injectHabitsOverviewActivity(HabitsOverviewActivity habitsOverviewActivity) {
        new HabitsOverviewPresenter();
        throw null;
    }

    /**
     * Empty nested class; it offers no configuration and no way to build the component.
     */
    public static final class Builder {
    }
}
