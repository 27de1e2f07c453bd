/*
 * Shows a club's banners as pages of a pager inside one list row and moves through them on its
 * own. bindViewHolder turns each banner into a fragment that carries the banner as JSON. It hands
 * the fragment list to the holder's ClubBannerAdapter, then replaces any running timer with a new
 * one from startAutoSwipe. The holder keeps the subscription, page count and current page between
 * binds. Its attach listener stops the timer when the row leaves the window and restarts it when
 * the row comes back.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.ioToMainObservable
import velrato.android.common.extensions.subscribeOnNext
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenBannerItem
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_holder_club_banners.view.*
import rx.Observable
import rx.Subscription

class CustomHomeScreenItemBannerDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ViewHolder(
        parent.inflate(R.layout.view_holder_club_banners)
    )

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as ViewHolder
        holder.item = item as CustomHomeScreenBannerItem

        val fragments = ArrayList<Fragment>()

        // Builds one fragment per banner; Gson serializes each banner under "extra_item_json" so
        // the fragment can rebuild it from its arguments.
        holder.item.banners.forEach {
            val fragment = ClubBannerItemFragment().apply {
                arguments = Bundle().apply { putString("extra_item_json", Gson().toJson(it)) }
            }

            fragments.add(fragment)
        }

        // The whole fragment list is replaced and the pager is told to reload, since a recycled
        // holder may have shown another item's banners.
        holder.adapter.fragments = fragments
        holder.adapter.notifyDataSetChanged()

        holder.pageCount = holder.item.banners.size

        // Cancels the timer left by an earlier bind of this recycled holder, so two timers never
        // drive the same pager; a null subscription is skipped by the safe call.
        if (holder.subscription?.isUnsubscribed != true) {
            holder.subscription?.unsubscribe()
        }

        startAutoSwipe(holder)
    }

    private fun startAutoSwipe(holder: ViewHolder) {
        // Emits every 5 seconds and delivers each tick on the main thread, where the pager may be
        // changed.
        holder.subscription = Observable.interval(AUTO_SWIPE_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .ioToMainObservable()
            .subscribeOnNext {
                // Wraps around after the last page: with 3 banners the page goes 0, 1, 2, 0, 1.
                if (holder.currentPage < holder.pageCount - 1) {
                    holder.currentPage++
                } else {
                    holder.currentPage = 0
                }

                holder.itemView.banners_pager.setCurrentItem(holder.currentPage)
            }
    }

    companion object {
        private const val AUTO_SWIPE_INTERVAL_MS = 5000L
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @Inject
        lateinit var activity: AppCompatActivity

        lateinit var item: CustomHomeScreenBannerItem

        var subscription: Subscription? = null
        var pageCount = 0
        var currentPage = 0

        /**
         * Runs before the adapter property initializer below, because Kotlin runs initializers in
         * declaration order, so activity is injected before adapter reads it.
         */
        init {
            Injector.getViewComponent(view).injectCustomHomeScreenItemBannerViewHolder(this)
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Restarts only a timer that was stopped; a holder that was never bound has a
                    // null subscription and gets no timer here.
                    if (subscription?.isUnsubscribed == true) startAutoSwipe(this@ViewHolder)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    subscription?.unsubscribe()
                }
            })
        }

        /**
         * Created once per holder from the injected activity's fragment manager, and set as the
         * pager's adapter right away.
         */
        val adapter = ClubBannerAdapter(activity.supportFragmentManager).apply {
            itemView.banners_pager.adapter = this
        }
    }
}
