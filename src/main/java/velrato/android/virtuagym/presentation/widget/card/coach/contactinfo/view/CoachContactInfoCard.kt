/*
 * Android card that hosts CoachContactInfoPresenter and acts as its View. initViews injects the
 * presenter and dialog factory. onContentShown inflates a RecyclerView list, attaches the adapter
 * and hands itself to the presenter. Each updateContent rebuilds the list from the bus. The order
 * matters: injection must come before onContentShown, and onContentShown must come before items
 * arrive, because presenter and adapter are lateinit.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.view

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.view.NavigationCardAdapter
import velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.presenter.CoachContactInfoPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class CoachContactInfoCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), CoachContactInfoPresenter.View {

    @Inject lateinit var presenter: CoachContactInfoPresenter
    @Inject lateinit var dialogFactory: DialogFactory

    lateinit var adapter: NavigationCardAdapter

    override fun initViews() {
        // Fills presenter and dialogFactory; every later method depends on them, so this has to
        // run first.
        Injector.getViewComponent(this).injectCoachContactInfoCard(this)
    }

    override fun shouldShowCard(): Boolean {
        // Always true, so the card's visibility is driven only by the presenter's show and hide
        // calls.
        return true
    }

    override fun onContentShown() {
        // Reuses the account navigation card layout, whose list has the id R.id.list.
        val view = View.inflate(getContext(), R.layout.view_account_navigation_card, null)
        setContentView(view)

        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.list).addItemDecoration(VerticalSpaceItemDecoration(resources.getDimension(R.dimen.navigation_item_spacing).toInt()))
        // Taps on list items are forwarded unchanged to presenter.onItemClicked.
        adapter = NavigationCardAdapter(object : NavigationCardAdapter.Listener {
            override fun onItemClicked(item: NavigationCardItem) {
                presenter.onItemClicked(item)
            }
        })

        findViewById<RecyclerView>(R.id.list).adapter = adapter
        // Set only after the adapter exists, so presenter callbacks reaching setNavigationItems
        // find it initialised.
        presenter.setView(this)
    }

    override fun updateContent() {
        // Runs presenter.initialize each time content updates, which replaces its subscription.
        presenter.initialize()
    }

    override fun hide() {
        visibility = View.GONE
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    override fun setNavigationItems(items: List<NavigationCardItem>) {
        adapter.items = items
        // A full refresh, because the whole list is replaced at once.
        adapter.notifyDataSetChanged()
    }

    override fun setCardTitle(title: String) {
        setTitle(title)
    }

    override fun showCallConfirmation() {
        val dialog = dialogFactory
                .getPromptDialog(R.string.confirm_call, R.string.dialog_call_confirmation)

        dialog.setListener(object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                // OK dials through the presenter and then dismisses; Cancel only cancels the
                // dialog.
                presenter.onCallConfirmed()
                dialog?.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }
        })

        dialog.show()
    }
}
