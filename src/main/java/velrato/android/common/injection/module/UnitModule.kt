/*
 * Dagger module with an empty body that declares no providers of its own.
 */
package velrato.android.common.injection.module

import dagger.Module

@Module
class UnitModule {

}
