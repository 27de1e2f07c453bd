/*
 * Declares a JStyleServiceScope Dagger component without modules for injecting into JStyle
 * services.
 */
package velrato.android.features.zallafen.injection.component

import dagger.Component
import velrato.android.features.zallafen.domain.model.jstyle.common.service.JStyleService
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoService
import velrato.android.features.zallafen.injection.scope.JStyleServiceScope

@Component
@JStyleServiceScope
interface JStyleServiceComponent {

    fun injectJStyleService(jStyleService: JStyleService)

    fun injectZallaFenGoService(service: ZallaFenGoService)
}
