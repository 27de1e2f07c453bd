/*
 * Renders the footer row of buttons below a training's activity list and forwards taps to an
 * optional listener. createViewHolder inflates the footer layout into a ViewHolder that injects
 * ClubFeatures in its constructor, and bindViewHolder reads that value. bindViewHolder keys
 * everything off the item's actionMode: only DEFAULT shows the row and wires the add-activity
 * button, plus the QR code button when QR codes are enabled.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.button

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.onClickThrottled
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.SwipeableViewHolder
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class TrainingDetailsButtonDelegateAdapter(
    val listener: OnTrainingDetailsButtonClickedListener?
) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_holder_training_footer_actions))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts assume this adapter is only paired with its own ViewHolder and
        // TrainingDetailsButtonListItem; any other type throws ClassCastException.
        with(holder as ViewHolder) {
            when ((item as TrainingDetailsButtonListItem).actionMode) {
                ActivityDiaryDayItem.ActionMode.DEFAULT -> {
                    itemView.visible()

                    itemView.findViewById<BrandAwareFlatButton>(R.id.add_activity_button).onClickThrottled({
                        // The listener is nullable, so with no listener a tap does nothing; both
                        // buttons pass the same 1500 value to onClickThrottled.
                        listener?.onAddActivityClicked()
                    }, 1500)

                    // The QR code button is wired and made visible only when the club feature is
                    // on; when it is off, this branch does not touch its visibility.
                    if (clubFeatures.isQrCodesEnabled()) {
                        itemView.findViewById<BrandAwareImageView>(R.id.qr_code_button).onClickThrottled({
                            listener?.onQrCodeClicked()
                        }, 1500)
                        itemView.findViewById<BrandAwareImageView>(R.id.qr_code_button).visible()
                    }
                }
                else -> {
                    // Any mode other than DEFAULT hides the whole footer row, so none of its
                    // buttons can be reached.
                    itemView.gone()
                }
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), SwipeableViewHolder {

        @Inject
        lateinit var clubFeatures: ClubFeatures


        init {
            // Injection runs at construction, before any bind, so clubFeatures is set by the time
            // bindViewHolder reads it.
            InjectorActivityUI.getViewComponent(itemView).injectTrainingDetailsButtonViewHolder(this)
        }

        /**
         * The footer opts out of swiping in both directions.
         */
        override fun canSwipeLeft(): Boolean {
            return false
        }

        override fun canSwipeRight(): Boolean {
            return false
        }
    }

    interface OnTrainingDetailsButtonClickedListener {

        fun onAddActivityClicked()
        fun onQrCodeClicked()
    }
}
