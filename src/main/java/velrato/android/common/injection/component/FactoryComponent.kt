/*
 * Factory-scoped Dagger component that declares no injection or provision methods.
 */
package velrato.android.common.injection.component

import dagger.Component
import velrato.android.common.injection.scope.FactoryScope

@FactoryScope
@Component
interface FactoryComponent {

}
