/*
 * Shows a client-account card only to members allowed to create members, and lists navigation
 * items that open the client edit screens. initViews injects the presenter and permissions
 * repository, and both are read later. updateContent loads the selected coach client through the
 * presenter's repository and hands the result to a closure built around the presenter.
 * onContentShown builds the list, creates the adapter and registers this card as the presenter's
 * view. showNavigationCards then replaces the adapter's items.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository
import velrato.android.common.domain.model.memberpermission.MemberPermissionsOption
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.subscribeWith
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.account.presenter.ClientInfoCardPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.account.presenter.ClientInfoCardPresenterLoadSelectedCoachClientSubscriptionClosure
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientAddressActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBankActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBasicInfoActivity
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.view.NavigationCardAdapter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ClientInfoCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), ClientInfoCardPresenter.View {

    @Inject
    lateinit var presenter: ClientInfoCardPresenter
    @Inject
    lateinit var memberPermissionsRepository: MemberPermissionsRepository

    private lateinit var adapter : NavigationCardAdapter

    /**
     * The card is shown only when the current member holds CREATE_MEMBER. This reads the injected
     * repository, so calling it before injection throws UninitializedPropertyAccessException.
     */
    override fun shouldShowCard(): Boolean {
        return memberPermissionsRepository.hasPermission(MemberPermissionsOption.CREATE_MEMBER)
    }

    override fun initViews() {
        // Fills both @Inject fields, which every other method here depends on.
        Injector.getViewComponent(this).injectClientInfoCard(this)
    }

    override fun updateContent() {
        // Reads the lateinit field once, so the subscription and the later add use the same
        // presenter instance.
        val presenter = presenter
        val subscription = presenter.coachClientRepository.findSelected()
            .applySchedulers()
            .subscribeWith(ClientInfoCardPresenterLoadSelectedCoachClientSubscriptionClosure(presenter))
        // The subscription is kept in the presenter's collection, so whatever clears that
        // collection also ends this load.
        presenter.subscriptions.add(subscription)
    }

    override fun onContentShown() {
        val view = View.inflate(context, R.layout.view_client_info_card, null)
        // The layout must be set before the lookups below, or R.id.list would not be found.
        setContentView(view)
        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(context)

        val spaceInPixelSize = resources.getDimensionPixelSize(R.dimen.navigation_item_spacing)
        findViewById<RecyclerView>(R.id.list).addItemDecoration(VerticalSpaceItemDecoration(spaceInPixelSize))

        // The adapter is created here, so showNavigationCards must not run before onContentShown,
        // because adapter is lateinit.
        adapter = NavigationCardAdapter(object : NavigationCardAdapter.Listener {
            override fun onItemClicked(item: NavigationCardItem) {
                // Item types other than the three strings below are ignored, and a click on them
                // does nothing.
                val presenter = presenter
                // Opens the edit screen that matches the clicked item's type
                when (item.type) {
                    "bank_details_type" -> {
                        val navigator = presenter.navigator
                        val intent = Intent(navigator.activity, EditClientBankActivity::class.java)
                        navigator.activity.startActivity(intent)
                    }
                    "general_info_type" -> {
                        val navigator = presenter.navigator
                        val intent = Intent(navigator.activity, EditClientBasicInfoActivity::class.java)
                        navigator.activity.startActivity(intent)
                    }
                    "address_info_type" -> {
                        val navigator = presenter.navigator
                        val intent = Intent(navigator.activity, EditClientAddressActivity::class.java)
                        navigator.activity.startActivity(intent)
                    }
                }
            }
        })
        findViewById<RecyclerView>(R.id.list).adapter = adapter
        // The view is registered only after the adapter is attached, so presenter callbacks find a
        // ready list.
        presenter.view = this
    }

    override fun showNavigationCards(items: List<NavigationCardItem>) {
        // Replaces the whole list, and notifyDataSetChanged redraws every row. An empty list
        // leaves the card with no items.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

}
