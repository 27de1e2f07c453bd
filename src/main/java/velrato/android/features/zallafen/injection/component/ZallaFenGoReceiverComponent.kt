/*
 * Declares a service-scoped Dagger component that has no modules or methods.
 */
package velrato.android.features.zallafen.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ServiceScope

@Component(modules = [])
@ServiceScope
interface ZallaFenGoReceiverComponent
