/*
 * Shows a club's contact rows in a vertical list and sends taps on them to
 * ClubContactItemPresenter. Dependencies are injected in initViews, and the list and its adapter
 * are built in onContentShown. setData must run after that, because it stores the card and item on
 * the presenter and then fills the adapter through the presenter's view. When the presenter asks
 * for contact options, the card shows their names in a list dialog.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.view.NavigationCardAdapter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import app.animation.DialogClickListener

class ClubContactCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs),
    ClubContactItemPresenter.View {

    @Inject lateinit var presenter : ClubContactItemPresenter

    @Inject lateinit var imageLoader : ImageLoader

    @Inject lateinit var dialogFactory : DialogFactory

    /**
     * Assigned only in onContentShown, so showNavigationItems throws if it is called earlier.
     */
    private lateinit var adapter : NavigationCardAdapter

    override fun initViews() {
        Injector.getViewComponent(this).injectClubContactCard(this)
    }

    override fun onContentShown() {
        val contentView = View.inflate(context, R.layout.view_holder_club_contact_item, null)
        setContentView(contentView)

        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(context)

        val spacing = resources.getDimensionPixelSize(R.dimen.navigation_item_spacing)
        findViewById<RecyclerView>(R.id.list).addItemDecoration(VerticalSpaceItemDecoration(spacing))

        // A row click passes on only the row's type string, and the presenter picks the action
        // from it.
        adapter = NavigationCardAdapter(object : NavigationCardAdapter.Listener {
            override fun onItemClicked(item: NavigationCardItem) {
                presenter.onItemClicked(item.type)
            }
        })

        findViewById<RecyclerView>(R.id.list).adapter = adapter
    }

    override fun updateContent() {
        // This view is static.
    }

    override fun shouldShowCard(): Boolean {
        return true
    }

    override fun showNavigationItems(items: MutableList<NavigationCardItem>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun showContactOptions(contactOptions: List<ClubContactOption>) {
        val contactOptionNames = ArrayList<String>()
        // The names keep the order of contactOptions, so dialog entry i and contactOptions[i] are
        // the same option.
        contactOptions.mapTo(contactOptionNames) { resources.getString(it.nameResId) }

        dialogFactory.getListDialog(contactOptionNames, DialogClickListener(this, contactOptions)).show()
    }

    fun setData(item: ClubContactItem) {
        presenter.view = this
        presenter.item = item
        val navigationItems = ArrayList<NavigationCardItem>()
        // TextUtils.isEmpty counts null as empty, so the contact row appears when any of the four
        // fields has text. That is exactly when item.contactOptions is non-empty.
        if (!TextUtils.isEmpty(item.email) || !TextUtils.isEmpty(
                item.website
            ) || !TextUtils.isEmpty(item.phone) || !TextUtils.isEmpty(item.facebookPageUrl)
        ) {
            navigationItems.add(
                element = NavigationCardItem(
                    iconResId = R.drawable.ic_chat,
                    titleResId = R.string.contact,
                    type = CONTACT_TYPE
                )
            )
        }
        // Test accounts flagged in userDetails never get the schedule row.
        if (item.hasSchedule && !presenter.userDetails.isAppleTestAccount) {
            navigationItems.add(
                element = NavigationCardItem(
                    iconResId = R.drawable.ic_clock,
                    titleResId = R.string.schedule,
                    type = SCHEDULE_TYPE
                )
            )
        }
        // Reading clubFeatures fails fast when it was not injected.
        presenter.clubFeatures
        // False is the default, so the account row stays hidden unless the flag was saved as true.
        val areClubAccountFeaturesEnabled = VelratoAppBase.prefs.getBoolean("feature.enable_club_account_info", false)
        // Coaching users and test accounts never see the account row, even with the flag on.
        if (areClubAccountFeaturesEnabled && !presenter.userDetails.hasCoachingFeatures() && !presenter.userDetails.isAppleTestAccount) {
            navigationItems.add(
                element = NavigationCardItem(
                    iconResId = R.drawable.ic_person,
                    titleResId = R.string.clubinfo_account,
                    type = CLUB_ACCOUNT_TYPE
                )
            )
        }
        // The view was set to this card above. Example: phone only, hasSchedule true, flag off and
        // an ordinary account give two rows, contact then schedule.
        presenter.view.showNavigationItems(navigationItems)
    }

    companion object {

        const val SCHEDULE_TYPE = "schedule_type"
        const val CONTACT_TYPE = "contact_type"
        /**
         * Must equal the presenter's private constant of the same name, because account taps are
         * matched against that constant.
         */
        private const val CLUB_ACCOUNT_TYPE = "club_account_type"
    }
}
