/*
 * Declares an application-scoped component that has no provision or injection methods.
 */
package velrato.android.features.zallafen.injection.component

import com.google.android.datatransport.runtime.dagger.Component
import velrato.android.common.injection.scope.app.AppApplicationScope

@Component
@AppApplicationScope
interface ZallaFenApplicationComponent {

}
