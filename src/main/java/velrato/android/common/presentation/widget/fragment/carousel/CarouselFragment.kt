/*
 * An image carousel. For each drawable it stacks a full-size image and a page indicator, and a
 * ViewPager of AccessTextFragment pages sits over them. While swiping, DepthPageTransformer
 * crossfades the images and moves the indicators through applyParallax. drawables, titles,
 * subtitles and frontPageEnabled must be set before onViewCreated. The page count equals the
 * number of drawables, so titles and subtitles need at least that many entries. An Rx timer moves
 * the pager every five seconds. It starts in onResume, restarts on each page selection and is
 * cleared in onPause, and ViewPager's scroller is swapped by reflection for a 300 ms
 * FixedSpeedScroller.
 */
package velrato.android.common.presentation.widget.fragment.carousel

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.extensions.show
import velrato.android.common.extensions.subscribeOnNext
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.viewpager.DisableableViewPager
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.sportgooi.R

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

open class CarouselFragment : Fragment() {

    private lateinit var pagerAdapter: ScreenSlidePagerAdapter
    /**
     * Written by onPageScrolled and read by the timer and the page transformer.
     */
    private var currentPage = 0
    /**
     * Direction of the auto-switch: pages go forward, then back once the last page is reached.
     */
    private var scrollingBackward = false

    @Inject
    lateinit var dimensionConverter: DimensionConverter

    /**
     * imageViews and indicatorViews are parallel: index i in both belongs to page i.
     */
    private var imageViews: MutableList<View> = mutableListOf()
    private var indicatorViews: MutableList<View> = mutableListOf()
    /**
     * clear() unsubscribes the timer but keeps the composite usable, so the timer can be added
     * again on resume or page change.
     */
    val subscriptions = CompositeSubscription()
    /**
     * Distance between neighbouring indicator slots, before conversion to pixels.
     */
    private val spacingDp = 17.5f

    var autoSwitchEnabled = true
    var drawables: List<Drawable> = mutableListOf()
    var titles: MutableList<String> = mutableListOf()
    var subtitles: MutableList<String> = mutableListOf()
    var frontPageEnabled: Boolean = true

    /**
     * Simplifies to translationX = (index - offSet + 1.5 - n/2) * spacing for n indicators. With
     * three indicators and offset 1, indexes 0, 1 and 2 land at -spacing, 0 and +spacing around
     * the centre. With four they land at -1.5, -0.5, 0.5 and 1.5 spacings.
     */
    private fun applyParallax(view: View, index: Int, offSet: Float) {
        val spacing = dimensionConverter.dpToPx(spacingDp)
        val selectionMarker = spacing / 2f
        view.translationX = (index.toFloat() * spacing) - (offSet * spacing) - (0.5f * spacing * indicatorViews.size) + selectionMarker + spacing
    }

    /**
     * Ping-pong order: with three images the timer moves through pages 0→1→2→1→0→1, flipping
     * direction at the last and first pages.
     */
    fun switchPageEveryXSeconds() {
        if (autoSwitchEnabled) {

            val sub = Observable.interval(5, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOnNext {
                        if (currentPage >= imageViews.size - 1) {
                            scrollingBackward = true
                        } else if (currentPage == 0) {
                            scrollingBackward = false
                        }

                        val direction: Int = if (scrollingBackward) {
                            -1
                        } else {
                            1
                        }
                        // Uses the fragment's view, which exists while the timer runs because
                        // onPause clears the subscription first.
                        view!!.findViewById<DisableableViewPager>(R.id.pager).setCurrentItem(currentPage + direction, true)
                    }

            subscriptions.add(sub)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gets the converter from the application component; onCreate runs before onViewCreated,
        // which needs it for applyParallax.
        dimensionConverter = CommonInjector.getApplicationComponent().dimensionConverter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_carousel, container, false)
    }

    override fun onPause() {
        super.onPause()
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        switchPageEveryXSeconds()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup all the images.
        // For every image we'll add an indication image to display the current page.
        // All images start with alpha set to 0.
        imageViews.clear()
        // Emptied so that recreating the view does not keep images and indicators from a previous
        // layout.
        indicatorViews.clear()
        // Only the first indicator gets the filled drawable, and that one indicator later slides
        // to mark the current page.
        var firstImage = true
        drawables.forEach { drawable ->

            val imageView = ImageView(activity).apply {
                alpha = 0f
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setImageDrawable(drawable)
            }

            val indicatorView = ImageView(activity).apply {
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                }
                val filledIndicatorDrawable = R.drawable.filled_indicator
                val unfilledIndicatorDrawable = R.drawable.empty_indicator
                if (firstImage) {
                    setImageDrawable(ContextCompat.getDrawable(this@CarouselFragment.context!!, filledIndicatorDrawable))
                    firstImage = false
                } else {
                    setImageDrawable(ContextCompat.getDrawable(this@CarouselFragment.context!!, unfilledIndicatorDrawable))
                }
            }

            imageViews.add(imageView)
            indicatorViews.add(indicatorView)

            // All images start invisible in the same holder, and the page transformer raises the
            // current one to alpha 1.
            view.findViewById<RelativeLayout>(R.id.images_holder).addView(imageView)
            view.findViewById<RelativeLayout>(R.id.indicator_holder).addView(indicatorView)
        }

        // Place every indicator at its starting position.
        for (i in indicatorViews.indices) {
            applyParallax(indicatorViews[i], i, 1f)
        }

        // The child fragment manager owns the page fragments, so they live and are restored with
        // this fragment.
        pagerAdapter = ScreenSlidePagerAdapter(childFragmentManager)

        view.findViewById<DisableableViewPager>(R.id.pager).apply {
            adapter = pagerAdapter
            setPageTransformer(true, DepthPageTransformer())
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // While dragging, position is the leftmost visible page, so currentPage + 1 is
                    // the page coming in.
                    currentPage = position

                    // Hide every image except the current one.
                    for (i in 0 until imageViews.size) {
                        if (i != currentPage) {
                            imageViews[i].alpha = 0f
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    // Restarting the timer on every selection, manual or automatic, gives a full
                    // five seconds on each new page.
                    subscriptions.clear()
                    switchPageEveryXSeconds()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            // Replace the ViewPager's scroller to get a fixed page switch duration.
            try {
                // mScroller is a private ViewPager field. If the lookup or the set fails, the
                // exception is ignored and the default scroller stays.
                val viewPagerField = ViewPager::class.java.getDeclaredField("mScroller")
                viewPagerField.isAccessible = true

                val selectedCarouselView = this
                val scroller = FixedSpeedScroller(selectedCarouselView.context, DecelerateInterpolator(), 300)

                viewPagerField.set(this, scroller)
            } catch (e: Exception) {

            }
        }

        // The indicator holder and pager are shown only after they are filled and wired.
        view.findViewById<View>(R.id.indicator_holder).show()
        view.findViewById<View>(R.id.pager).show()
    }

    /**
     * This is the main content of the carousel: a page with a title and a subtitle for every image.
     */
    private inner class ScreenSlidePagerAdapter(fm: androidx.fragment.app.FragmentManager) : androidx.fragment.app.FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            // Counts the image views built in onViewCreated, which runs before this adapter is
            // created.
            return imageViews.size
        }

        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            return AccessTextFragment().apply {
                // The big layout is used only for the first page and only when frontPageEnabled is
                // set.
                useBigLayout = frontPageEnabled && 0 == position
                title = titles[position]
                subtitle = subtitles[position]
            }
        }

        /**
         * Any failure while restoring saved pages is logged and swallowed, so the pager starts
         * from fresh fragments instead of crashing.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            try {
                super.restoreState(state, loader)
            } catch (e: Exception) {
                Logger.logWithDefaultTag("CustomFragmentStatePagerAdapter ${e.message ?: "restoreState failed"}")
            }
        }
    }

    /**
     * The DepthPageTransformer controls how the images behind crossfade between each other.
     * While swiping from one page to the next, the page and the next image get the same alpha
     * and the indicators are moved along with the swipe.
     */
    private inner class DepthPageTransformer : ViewPager.PageTransformer {

        /**
         * position is the page's offset from the current page in page widths: 0 is centered, -1 is
         * one page left, and 1 is one page right.
         */
        override fun transformPage(view: View, position: Float) {
            val pageW = view.width
            when {
                position < -1 -> { // [-Infinity,-1)
                    view.alpha = 0f

                    // Always ensure that the current image is set to show
                    imageViews[currentPage].alpha = 1f
                }
                position <= 0 -> { // [-1,0]

                    view.alpha = 1f
                    view.translationX = 0f

                    // Always ensure that the current image is set to show
                    imageViews[currentPage].alpha = 1f
                }
                // For the incoming page: at position 0.25 both the page and the next image get
                // alpha 0.75, and translationX is -0.25 × width, cancelling the page's slide so it
                // fades in place.
                position <= 1 -> { // (0,1]

                    val nextPageAlpha = 1f - position
                    view.alpha = nextPageAlpha
                    imageViews[currentPage + 1].alpha = nextPageAlpha

                    // Swaps two indicators: with three indicators on page 0, as position goes from
                    // 1 to 0 the filled indicator 0 moves from -spacing to 0 and indicator 1 moves
                    // from 0 to -spacing.
                    applyParallax(indicatorViews[0], currentPage, position)
                    applyParallax(indicatorViews[currentPage + 1], currentPage - 1, -position)

                    view.translationX = pageW * -position
                }
                else -> { // (1,+Infinity]
                    view.alpha = 0f

                    // Always ensure that the current image is set to show
                    imageViews[currentPage].alpha = 1f
                }
            }
        }
    }

}
