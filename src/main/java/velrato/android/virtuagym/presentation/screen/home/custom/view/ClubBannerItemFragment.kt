/*
 * Shows one club banner page. The item arrives as JSON in the fragment arguments under
 * EXTRA_ITEM_JSON. It is parsed and handed to the injected presenter. The fragment then calls its
 * own View methods to show or hide the title, load the image and enable or disable tapping.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.custom.model.ClubBannerItem
import velrato.android.virtuagym.presentation.screen.home.custom.presenter.ClubBannerItemPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_holder_banner_item.*

class ClubBannerItemFragment : Fragment(), ClubBannerItemPresenter.View {

    @Inject
    lateinit var presenter: ClubBannerItemPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onViewCreated, because the lateinit presenter and
        // imageLoader are read there and would throw if unset.
        Injector.getFragmentComponent(this).injectClubBannerItemFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.view_holder_banner_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps go to the presenter, but they can only fire if enableBannerImage runs below.
        banner_img.setOnClickListener { presenter.onBannerClicked() }
        presenter.view = this
        // Read once into a local because each bannerItem access parses the arguments JSON again.
        val item = bannerItem
        presenter.bannerItem = item
        if (item.title.isNotEmpty()) {
            presenter.view.showTitle()
        } else {
            presenter.view.hideTitle()
        }
        presenter.view.setTitle(presenter.bannerItem.title)
        presenter.view.loadImage(item.imageId)
        // A banner with an empty link is disabled, so its image ignores taps.
        if (presenter.bannerItem.link.isNotEmpty()) {
            presenter.view.enableBannerImage()
        } else {
            presenter.view.disableBannerImage()
        }
    }

    override fun setTitle(title: String) {
        banner_title.text = title

    }

    override fun loadImage(imageId: String) {
        // The target box is the full screen width by the banner_height dimension, and the loader
        // is asked to resize to that box and centre the thumbnail inside it.
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.getDimensionPixelSize(R.dimen.banner_height)
        imageLoader
                .loadThumb(imageId, ImageQualityPath.CLUB_BANNER_WIDGET_THUMB_640_300)
                .centerInside()
                .resize(screenWidth, screenHeight)
                .into(banner_img)
    }

    override fun enableBannerImage() {
        banner_img.isEnabled = true
    }

    override fun disableBannerImage() {
        banner_img.isEnabled = false
    }

    override fun hideTitle() {
        banner_title.visibility = View.GONE
    }

    override fun showTitle() {
        banner_title.visibility = View.VISIBLE
    }

    val bannerItem: ClubBannerItem
        get() = Gson().fromJson(arguments?.getString(EXTRA_ITEM_JSON), ClubBannerItem::class.java)

    companion object {

        // Argument key under which the caller must store the ClubBannerItem JSON before the
        // fragment is shown.
        const val EXTRA_ITEM_JSON = "extra_item_json"
    }
}
