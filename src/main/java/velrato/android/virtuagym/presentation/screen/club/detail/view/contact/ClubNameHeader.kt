/*
 * Inflates its layout into itself and injects imageLoader during construction, so both are in
 * place before setData is called.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import app.animation.UiActionRunnable

class ClubNameHeader(
    context: Context, attributeSet: AttributeSet?
) : RelativeLayout(context, attributeSet) {

    @Inject lateinit var imageLoader: ImageLoader

    init {
        LayoutInflater.from(context).inflate(R.layout.view_holder_club_name_item, this, true)
        Injector.getViewComponent(this).injectClubNameHeader(this)
    }

    fun setData(item: ClubContactItem) {
        // The work is posted to the icon background view, so it runs later on the main thread
        // rather than inside setData.
        findViewById<RelativeLayout>(R.id.club_icon_background).post(UiActionRunnable(this, item))
    }
}
