/*
 * A tab strip on a white background, with the unselected tab text in the secondary text color and
 * the selected tab text in the brand primary color. Both colors are set once in init, after
 * injection.
 */
package velrato.android.common.presentation.widget.tab

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class BrandAwareTabLayout(
        context: Context?,
        attrs: AttributeSet?) : TabLayout(context!!, attrs) {

    init {
        CommonInjector.getViewComponent(this).injectBrandAwareTabLayout(this)

        setBackgroundColor(Color.WHITE)
        setTabTextColors(
                resourceRetriever.getColor(R.color.fg_text_secondary),
                primaryColor.colorValue)
    }

    /**
     * Declared after init, but lateinit fields have no initializer that could overwrite what
     * injection set there.
     */
    @Inject lateinit var primaryColor: PrimaryColor
    @Inject lateinit var resourceRetriever: ResourceRetriever
}
