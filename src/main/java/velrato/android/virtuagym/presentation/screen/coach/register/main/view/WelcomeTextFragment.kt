/*
 * Shows a title and subtitle in a fragment; callers set both fields before the view is created,
 * because onViewCreated copies them into the text views once and later changes are not shown.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import velrato.android.virtuagym.pro.sportgooi.R

class WelcomeTextFragment : Fragment() {

    var title: String = ""
    var subtitle: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with no parent, so no layout params from the container are applied.
        return inflater.inflate(R.layout.fragment_welcome_text, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.title_view).text = title
        requireView().findViewById<TextView>(R.id.subtitle_view).text = subtitle
    }
}
