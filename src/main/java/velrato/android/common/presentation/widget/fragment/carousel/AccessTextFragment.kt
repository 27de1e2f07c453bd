/*
 * A single carousel page that shows a title and subtitle, using either a big layout or a compact
 * layout from fragment_access_text. The caller sets the public fields before the view is created,
 * and onViewCreated copies them into the views, so later changes to the fields are not shown.
 */
package velrato.android.common.presentation.widget.fragment.carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import velrato.android.common.extensions.inflate
import velrato.android.virtuagym.pro.sportgooi.R

class AccessTextFragment : Fragment() {

    /**
     * Selects the big_title/big_subtitle/front_page_subtitle views instead of
     * title_view/text_view.
     */
    var useBigLayout = false
    var title = ""
    var subtitle = ""
    /**
     * Defaults to empty text and is shown only in the big layout.
     */
    var frontPageSubtitle = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a container no view is created, and onViewCreated does not run.
        if (container == null) {
            return null
        }

        return container.inflate(R.layout.fragment_access_text, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (useBigLayout) {
            view.findViewById<TextView>(R.id.big_title).text = title
            view.findViewById<TextView>(R.id.big_subtitle).text = subtitle
            view.findViewById<TextView>(R.id.front_page_subtitle).text = frontPageSubtitle

        } else {
            view.findViewById<TextView>(R.id.title_view).text = title
            view.findViewById<TextView>(R.id.text_view).text = subtitle

        }

    }

}
