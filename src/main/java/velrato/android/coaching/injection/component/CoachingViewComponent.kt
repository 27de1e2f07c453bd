/*
 * Dagger component in view scope that injects the two coached-client widgets. Each widget builds
 * it through CommonInjector in its constructor and calls its own inject method before using any
 * injected field.
 */
package velrato.android.coaching.injection.component

import dagger.Component
import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientBottomBar
import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientImage
import velrato.android.common.injection.scope.ViewScope

@ViewScope
@Component
interface CoachingViewComponent {

    fun injectImage(coachSelectedClientImage: CoachSelectedClientImage)

    fun injectBottomBar(coachSelectedClientBottomBar: CoachSelectedClientBottomBar)
}
