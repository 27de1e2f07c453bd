/*
 * Declares a Dagger module class with no provider methods and an empty companion.
 */
package velrato.android.features.zallafen.injection.module

import dagger.Module

@Module
class ZallaFenGoServiceModuleProvider {

    companion object
}
