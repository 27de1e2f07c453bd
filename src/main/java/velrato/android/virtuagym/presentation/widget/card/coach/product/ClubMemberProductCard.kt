/*
 * Shows the credits and pro-account status of the club member a coach has selected, as a card with
 * a list, a pro-account row, an error text and a loader. The presenter drives it through the View
 * callbacks: showLoading, showCredits and showError switch between three display states, and the
 * status methods set the pro-account line. onContentShown builds the layout and adapter and then
 * assigns presenter.view, so it has to run before any callback that touches the views or the
 * adapter. Taps on a credit or on the pro-account row go to the presenter, and showCredit and
 * showMemberId open detail screens.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.product

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.ClubMemberProDetailActivity
import velrato.android.virtuagym.presentation.screen.coach.credit.view.ClubMemberCreditDetailActivity
import velrato.android.virtuagym.presentation.widget.card.productscard.view.ClubMemberCreditItemAdapter
import velrato.android.virtuagym.pro.sportgooi.R
import java.text.DateFormat
import javax.inject.Inject

class ClubMemberProductCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs),
    ClubMemberProductCardPresenter.View {

    companion object {
        /**
         * Zero means no client member is selected; it is compared as a Long.
         */
        private const val INITIAL_VALUE: Int = 0
    }

    @Inject
    lateinit var presenter: ClubMemberProductCardPresenter

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Set in onContentShown; if showCredits' posted update ran before that, reading it would throw
     * UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: ClubMemberCreditItemAdapter

    override fun shouldShowCard(): Boolean {
        // Example: an id of 0 hides the card, and any other id, such as 42, shows it.
        return userDetails.selectedCoachClientMemberId != INITIAL_VALUE.toLong()
    }

    override fun initViews() {
        Injector.getViewComponent(this).injectClubMemberProductCard(this)
    }

    override fun updateContent() {
        presenter.updatePermissionState()
    }

    override fun onContentShown() {
        val view = View.inflate(context, R.layout.widget_club_member_product_card, null)
        setContentView(view)
        setTitle(resources.getString(R.string.club_member_product_card_title))

        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this.context)
        adapter = ClubMemberCreditItemAdapter(
            object : ClubMemberCreditItemAdapter.OnClickListener {
                override fun onItemClick(credit: ClubMemberCredit) {
                    // Routed through presenter.view, so it takes effect only after presenter.view
                    // is assigned at the end of this method.
                    presenter.view.showCredit(credit)
                }
            }
        )
        findViewById<RecyclerView>(R.id.list).adapter = adapter

        // Only forwards the tap; whether the row responds also depends on hideEditOption and
        // showEditOption.
        findViewById<RelativeLayout>(R.id.pro_account).setOnClickListener { presenter.onProAccountClicked() }

        presenter.view = this
    }

    override fun showLoading() {
        // Animates the visibility changes below within the constraint layout.
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.constraint_layout))
        findViewById<TextView>(R.id.error).visibility = View.GONE
        // INVISIBLE keeps the space of the list and the row reserved while the loader shows.
        findViewById<RecyclerView>(R.id.list).visibility = View.INVISIBLE
        findViewById<RelativeLayout>(R.id.pro_account).visibility = View.INVISIBLE
        findViewById<RelativeLayout>(R.id.loader).visibility = View.VISIBLE
    }

    override fun showCredits(credits: List<ClubMemberCredit>) {
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.constraint_layout))
        findViewById<TextView>(R.id.error).visibility = View.GONE
        // An empty list collapses (GONE) while the pro-account row still shows. For example, 0
        // credits leave only the row, and 3 credits show both.
        findViewById<RecyclerView>(R.id.list).visibility = if (credits.count() > 0) View.VISIBLE else View.GONE
        findViewById<RelativeLayout>(R.id.pro_account).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.loader).visibility = View.GONE
        // The adapter update is posted to the list's UI queue, so it runs after this call returns
        // rather than during the transition setup.
        findViewById<RecyclerView>(R.id.list).post {
            adapter.items = credits
            adapter.notifyDataSetChanged()
        }
    }

    override fun showError() {
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.constraint_layout))
        // Unlike loading, the error state hides the loader completely and shows only the error
        // text in the space the list and row keep.
        findViewById<TextView>(R.id.error).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.list).visibility = View.INVISIBLE
        findViewById<RelativeLayout>(R.id.pro_account).visibility = View.INVISIBLE
        findViewById<RelativeLayout>(R.id.loader).visibility = View.GONE
    }

    override fun hideEditOption() {
        // Only clickability changes, so the row stays visible. setOnClickListener in
        // onContentShown makes it clickable, and showEditOption restores that.
        findViewById<RelativeLayout>(R.id.pro_account).isClickable = false
    }

    override fun showEditOption() {
        findViewById<RelativeLayout>(R.id.pro_account).isClickable = true
    }

    fun hideCard() {
        // Hides the whole card, unlike hideCredits, which affects only the list.
        UIExtensionsUtils.hide(this)
    }

    override fun hideCredits() {
        // INVISIBLE rather than GONE, so the list's space stays in the layout.
        findViewById<RecyclerView>(R.id.list).visibility = View.INVISIBLE
    }

    override fun showNoStartDate() {
        // The four status variants share one text view: the inactive text uses the secondary
        // colour, and the three active forms use the positive colour.
        findViewById<AppCompatTextView>(R.id.pro_account_status).text =
            resources.getString(R.string.pro_account_status_inactive)
        findViewById<AppCompatTextView>(R.id.pro_account_status).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.fg_text_secondary
            )
        )
    }

    override fun showNoEndDate() {
        findViewById<AppCompatTextView>(R.id.pro_account_status).text =
            resources.getString(R.string.pro_account_status_active)
        findViewById<AppCompatTextView>(R.id.pro_account_status).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.positive
            )
        )
    }

    override fun showStartDate(startDate: Timestamp) {
        findViewById<AppCompatTextView>(R.id.pro_account_status).text =
            resources.getString(R.string.pro_account_status_active_from, formatDate(startDate))
        findViewById<AppCompatTextView>(R.id.pro_account_status).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.positive
            )
        )
    }

    override fun showEndDate(endDate: Timestamp) {
        findViewById<AppCompatTextView>(R.id.pro_account_status).text =
            resources.getString(R.string.pro_account_status_active_till, formatDate(endDate))
        findViewById<AppCompatTextView>(R.id.pro_account_status).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.positive
            )
        )
    }

    private fun formatDate(timestamp: Timestamp): String {
        // Uses the short date style in the locale from Language.getLocale, so field order and
        // separators follow that locale.
        return DateFormat.getDateInstance(DateFormat.SHORT, Language.getLocale()).format(timestamp.toDate())
    }

    override fun showCredit(clubMemberCredit: ClubMemberCredit) {
        val intent = Intent(context, ClubMemberCreditDetailActivity::class.java)
        // The detail screen receives the selected credit under this extra key.
        intent.putExtra("extra_club_member_credit", clubMemberCredit)
        context.startActivity(intent)
    }

    override fun showMemberId(localMemberId: Long) {
        val intent = Intent(context, ClubMemberProDetailActivity::class.java)
        // The pro detail screen receives the member id under this extra key.
        intent.putExtra("extra_local_member_id", localMemberId)
        context.startActivity(intent)
    }
}
