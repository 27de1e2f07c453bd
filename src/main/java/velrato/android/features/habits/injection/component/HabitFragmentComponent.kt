/*
 * Declares a fragment-scoped Dagger component that depends on ApplicationComponent and has no
 * methods of its own.
 */
package velrato.android.features.habits.injection.component

import dagger.Component

import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.injection.scope.FragmentScope

@FragmentScope
@Component(dependencies = [ApplicationComponent::class])
interface HabitFragmentComponent
