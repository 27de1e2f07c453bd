/*
 * Declares an empty Dagger module, so it adds no bindings to any component that includes it.
 */
package velrato.android.virtuagym.data.injection.module

import dagger.Module

@Module
class DataMapperModule
