/*
 * Sets up habits for the onboarding intake. loadHabits runs in the inherited scope, enables
 * default habits if the user has none, and then tells the view to show the overview. The activity
 * reads the injected fields directly, and it must assign view before loadHabits runs.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.habit.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.features.habits.domain.HabitInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator

import javax.inject.Inject

import kotlinx.coroutines.launch

class HabitIntakePresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var habitInteractor: HabitInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Set by the activity in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    fun loadHabits() {
        // showHabitsOverview runs only after enableDefaultHabits has finished, so the overview
        // never shows an empty set.
        scope.launch {
            // Users without any habits get the default set before the overview is shown.
            if (!habitInteractor.hasHabits()) {
                habitInteractor.enableDefaultHabits()
            }

            view.showHabitsOverview()
        }
    }

    interface View {
        fun showHabitsOverview()
        fun close()
    }
}
