/*
 * Declares an empty Dagger module with no provider methods, so it binds nothing.
 */
package velrato.android.virtuagym.data.injection.module

import dagger.Module

@Module
class FitnessProgressModule
