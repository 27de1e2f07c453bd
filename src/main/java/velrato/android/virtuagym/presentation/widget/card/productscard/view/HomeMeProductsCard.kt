/*
 * A home card that loads the member's credits and lists them when the club has the credits
 * feature. initViews injects dependencies. onContentShown inflates the layout, points the overlay
 * at a deep link, builds the list adapter and registers the card as the presenter's view.
 * updateContent then fetches credits in the presenter's scope, passes them through sortItems, and
 * switches between loader, list and error. Because presenter.view is lateinit, updateContent
 * throws if it reaches the view before onContentShown has run.
 */
package velrato.android.virtuagym.presentation.widget.card.productscard.view

import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.invisible
import velrato.android.common.extensions.mapResponseList
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.productscard.presenter.HomeMeProductsCardPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_home_me_products_card.view.*
import kotlinx.coroutines.launch
import javax.inject.Inject

class HomeMeProductsCard : BaseCardView, HomeMeProductsCardPresenter.View {
    @Inject
    lateinit var presenter: HomeMeProductsCardPresenter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    internal lateinit var adapter: ClubMemberCreditItemAdapter

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun shouldShowCard() =
        clubFeatures.isFeatureEnabled(ClubFeatureOption.VIEW_CREDITS)

    override fun initViews() {
        // This has to run before the presenter, userDetails or clubFeatures are read, since
        // reading those lateinit fields earlier throws.
        Injector.getViewComponent(this).injectHomeMeProductsCard(this)
    }

    override fun updateContent() {
        presenter.scope.launch {
            // The loader only appears when no credits are held yet, so a refresh leaves the
            // earlier list on screen while loading.
            if (presenter.credits.isEmpty()) {
                presenter.view.showLoader()
            }

            try {
                // When the preference is absent, member id 0 is sent.
                val memberId = VelratoAppBase.prefs.preferences.getLong("member.member_id", 0)
                val response = presenter.apiRequester.getCredits(presenter.userDetails.clubId, memberId)
                // A failed response and any thrown exception both end in hideLoader then
                // showError, and presenter.credits keeps its previous value.
                if (response.isSuccessful) {
                    presenter.credits = response.mapResponseList(presenter.mapper)
                    // sortItems works on presenter.credits in place, so it must follow the
                    // assignment; showing the credits first would display an unsorted, untrimmed
                    // list.
                    presenter.sortItems()
                    // hideLoader makes the list visible; showCredits right after removes it again
                    // when there are no credits.
                    presenter.view.hideLoader()
                    presenter.view.showCredits(presenter.credits)
                } else {
                    presenter.view.hideLoader()
                    presenter.view.showError()
                }
            } catch (e: Throwable) {
                presenter.view.hideLoader()
                presenter.view.showError()
            }
        }
    }

    override fun onContentShown() {
        val layout = inflate(context, R.layout.widget_home_me_products_card, null)
        setContentView(layout)

        overlay_view.onClick {
            presenter.deeplinkHandler.handleDeepLink(
                Uri.parse("brandapp://app.example/fitness/myservices/products"),
                null
            )
        }

        list.layoutManager = LinearLayoutManager(context)
        // A null listener leaves rows without tap handling; taps on the card go through
        // overlay_view's deep link instead.
        adapter = ClubMemberCreditItemAdapter(null)
        list.adapter = adapter

        // This is assigned last, once the adapter exists, because showCredits uses it.
        presenter.view = this
    }

    override fun showLoader() {
        TransitionManager.beginDelayedTransition(constraint_layout)
        error.gone()
        list.invisible()
        loader.visible()
    }

    override fun hideLoader() {
        TransitionManager.beginDelayedTransition(constraint_layout)
        error.gone()
        list.visible()
        loader.gone()
    }

    override fun showCredits(items: List<ClubMemberCredit>) {
        TransitionManager.beginDelayedTransition(constraint_layout)

        // An empty result clears the title and removes the list from the layout.
        if (items.isNotEmpty()) {
            setTitle(resources.getString(R.string.products))
            list.visible()
        } else {
            setTitle(null)
            list.gone()
        }

        // The items reach the adapter only when this queued runnable runs on the UI thread, after
        // showCredits has returned.
        list.post {
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The list is made invisible rather than gone, so it keeps its space in the layout while the
     * error shows.
     */
    override fun showError() {
        TransitionManager.beginDelayedTransition(constraint_layout)
        error.visible()
        list.invisible()
        loader.gone()
    }

    companion object {
        private const val defaultValue = 0
    }
}
