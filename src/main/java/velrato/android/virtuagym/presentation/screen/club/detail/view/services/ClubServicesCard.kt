/*
 * Card view that inflates the services layout into itself and hands the services to a
 * UiActionRunnable, which is posted on the inner flexbox grid after 400 ms.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.services

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.google.android.flexbox.FlexboxLayout
import velrato.android.virtuagym.pro.sportgooi.R
import app.animation.UiActionRunnable

/**
 * This class is responsible for displaying a list of club services inside the club detail view.
 */
class ClubServicesCard
constructor(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    companion object {

        const val DEFAULT_VALUE = 0

    }

    init { // constructor
        val inflater = LayoutInflater.from(context)
        // With attachToRoot set to true, the layout becomes this card's children, and setData
        // depends on that to find the grid.
        inflater.inflate(R.layout.view_holder_club_detail_services_item, this, true)
    }

    fun setData(clubServicesItem: ClubServicesItem) {
        val clubServicesGrid = findViewById(R.id.club_services_grid) as FlexboxLayout
        // The runnable runs later on the UI thread, not during this call.
        clubServicesGrid.postDelayed(UiActionRunnable(this, clubServicesItem), 400)
    }
}
