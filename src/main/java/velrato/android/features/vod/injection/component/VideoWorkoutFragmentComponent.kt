/*
 * Empty Dagger component in FragmentScope: no modules, dependencies or injection methods.
 */
package velrato.android.features.vod.injection.component

import dagger.Component
import velrato.android.common.injection.scope.FragmentScope

@FragmentScope
@Component
interface VideoWorkoutFragmentComponent
