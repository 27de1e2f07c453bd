/*
 * Shows a dialog with a search field and a checkable list of club services. It publishes the typed
 * text and the ids of the checked services on ClubFinderBus.searchDialogResults. Create it through
 * newInstance, because updateServices reads the preselected ids from the arguments. onCreateDialog
 * wires the views and adapter and then loads the primary club's services in the fragment's
 * lifecycle scope. When they arrive, updateServices ticks the preselected services and sizes the
 * list. The Search button and the keyboard search action both go through SearchClickListener.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderBus
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.coroutines.launch

import rx.subscriptions.CompositeSubscription

import javax.inject.Inject

class ClubFinderSearchDialog : DialogFragment() {

    @Inject lateinit var clubFinderBus: ClubFinderBus
    @Inject lateinit var retrofitApiClient: RetrofitApiClient

    private lateinit var serviceRecyclerView: RecyclerView
    internal var serviceAdapter: ClubFinderSearchServiceAdapter? = null
    private lateinit var editText: EditText


    @Suppress("MemberVisibilityCanBePrivate")
    var services: List<ClubFinderSearchServiceItem> = ArrayList<ClubFinderSearchServiceItem>()

    /**
     * Holds the bus subscription made in onCreate until onDestroy unsubscribes it.
     */
    private val subscriptions = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injector.getFragmentComponent(this).injectClubFinderSearchDialog(this)

        subscriptions.add(ClubFinderBus.serviceCheckChanged.subscribe { updateFetchClubButton() })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity!!
        val layoutInflater = activity.layoutInflater
        @SuppressLint("InflateParams")
        val view = layoutInflater.inflate(R.layout.dialog_club_finder_search, null)
        serviceRecyclerView = view.findViewById(R.id.club_services_list)
        editText = view.findViewById(R.id.search_field)
        serviceAdapter = ClubFinderSearchServiceAdapter(services)
        serviceRecyclerView.layoutManager = LinearLayoutManager(getActivity())
        serviceRecyclerView.adapter = serviceAdapter
        // The keyboard search action runs the listener the Search button uses, dismisses the
        // dialog and returns true to consume the action. Without an attached dialog nothing is
        // published, but dismiss still runs. Any other action returns false, so the field handles
        // it as usual.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                dialog?.let { SearchClickListener().onClick(it, DialogInterface.BUTTON_POSITIVE) }
                dismiss()
                true
            } else {
                false
            }
        }

        // Runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed. The view and adapter fields above must already be set, because updateServices
        // writes into them. Any failure, including a missing response body, is recorded and leaves
        // the list as it was.
        lifecycleScope.launch {
            try {
                val request = retrofitApiClient.clubServicesApi.getClubServices(VelratoAppBase.prefs.getPrimaryClubId(), 1L)
                val clubServices = request.body()!!.result
                val clubServiceItems: List<ClubFinderSearchServiceItem> = clubServices.map { ClubFinderSearchServiceItem(it) }

                updateServices(clubServiceItems)
            } catch (throwable: Throwable) {
                Logger.recordThrowable(throwable)
            }
        }

        val builder = AlertDialog.Builder(activity, R.style.club_services_dialog)
        builder.setView(view)
                .setPositiveButton(getString(R.string.search), SearchClickListener())
                .setNegativeButton(getString(R.string.cancel), null)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.white)
        return dialog
    }

    private fun updateFetchClubButton() {
    }

    private fun updateServices(clubServiceItems: List<ClubFinderSearchServiceItem>) {
        services = clubServiceItems

        // The argument list holds service ids, and each fetched item whose serviceId appears in it
        // is ticked. Duplicate ids change nothing. Without newInstance arguments the !! throws,
        // and the calling coroutine's catch records that.
        val oldSelectedClubServices = arguments!!.getStringArrayList(EXTRA_SELECTED_SERVICE_POSITIONS)!!
        for (clubServiceItem in clubServiceItems) {
            for (clubServiceId in oldSelectedClubServices) {
                if (clubServiceItem.serviceId == clubServiceId) {
                    clubServiceItem.checked = true
                }
            }
        }

        val adapter = serviceAdapter!!
        adapter.services = clubServiceItems
        adapter.notifyDataSetChanged()

        // Five or more services get a fixed 340 dp list height, converted with the display
        // density, so at density 2.0 the list is 680 px tall. With fewer services the list matches
        // its parent instead.
        if (clubServiceItems.size >= 5) {
            val dialogHeightInDP = 340f
            val dialogHeightInPixels = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dialogHeightInDP, resources.displayMetrics))
            val serviceRecyclerViewLayoutParams = serviceRecyclerView.layoutParams
            serviceRecyclerViewLayoutParams.height = dialogHeightInPixels
            serviceRecyclerView.layoutParams = serviceRecyclerViewLayoutParams
        } else {
            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT)
            serviceRecyclerView.layoutParams = params
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        subscriptions.unsubscribe()
    }

    inner class SearchResult(val searchValue: String, val selectedServiceKeys: ArrayList<String>)

    /**
     * The button index is ignored, so it behaves the same for the button and the keyboard path. It
     * publishes even when the text is empty and no service is checked.
     */
    inner class SearchClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, i: Int) {
            val searchValue = editText.text.toString()

            val serviceKeys = ArrayList<String>()
            for (service in services) {
                if (service.checked) {
                    serviceKeys.add(service.serviceId)
                }
            }

            val searchResult = SearchResult(searchValue, serviceKeys)
            ClubFinderBus.searchDialogResults.onNext(searchResult)
        }
    }

    companion object {
        /**
         * Key of the preselected service id list that updateServices compares with each item's
         * serviceId.
         */
        const val EXTRA_SELECTED_SERVICE_POSITIONS = "selected_service_positions"

        /**
         * A search dialog with the given service keys already ticked.
         */
        fun newInstance(selectedServiceKeys: ArrayList<String>): ClubFinderSearchDialog = ClubFinderSearchDialog().apply {
            arguments = Bundle().apply { putStringArrayList(EXTRA_SELECTED_SERVICE_POSITIONS, selectedServiceKeys) }
        }
    }

}
