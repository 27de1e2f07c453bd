/*
 * Declares an injectable class with no members, created through an empty constructor.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.model

import javax.inject.Inject

class HabitSettingsDetailInteractor @Inject constructor()
