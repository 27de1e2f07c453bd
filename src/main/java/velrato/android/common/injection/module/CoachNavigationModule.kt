/*
 * Dagger module with an empty body that declares no providers itself.
 */
package velrato.android.common.injection.module

import dagger.Module

@Module
class CoachNavigationModule {

}
