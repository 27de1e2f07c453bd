/*
 * A spinner selection listener for a compose row holder that turns a newly chosen position into a
 * SocialUpdateRequester.ContentType and publishes it on HomeCommunityBus.contentTypeSubject. The
 * holder's selectedPosition filters out repeats. For example, with it at 0, choosing position 2
 * emits the third constant and stores 2, and a later report of 2 emits nothing.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.compose.view

import android.widget.AdapterView
import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester
import velrato.android.virtuagym.presentation.screen.home.community.HomeCommunityBus

class CommunityComposeItemDelegateAdapterCommunityComposeItemViewHolderSetSpinnerItemSelectorClosure1x1(val holder: CommunityComposeItemDelegateAdapter.CommunityComposeItemViewHolder) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
        if (holder.selectedPosition != position) {
            val presenter = holder.presenter
            // This throws if the position is past the last constant, so the spinner must not have
            // more entries than the enum has constants.
            val contentType = SocialUpdateRequester.ContentType.values()[position]
            // Reading the bus fails fast when the presenter has not been injected.
            presenter.bus
            HomeCommunityBus.contentTypeSubject.onNext(contentType)
            holder.selectedPosition = position
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Nothing.
    }
}
