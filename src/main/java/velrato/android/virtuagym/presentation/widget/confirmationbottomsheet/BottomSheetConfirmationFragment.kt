/*
 * Stores the texts and listener given to setContent in fields and copies them into the inflated
 * views through bind. bind runs from onViewCreated, and again from setContent whenever a view
 * already exists, so content can be set before or after the sheet appears. show(anchor) adds the
 * sheet to the fragment manager of the anchor's activity, tagged with the class's simple name.
 */
package velrato.android.virtuagym.presentation.widget.confirmationbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Bottom sheet asking the user to confirm with a primary or a secondary choice. The caller sets
 * the texts and the listener with setContent, then shows the sheet from any view of its screen.
 */
class BottomSheetConfirmationFragment : BottomSheetDialogFragment() {

    interface Listener {
        fun onPrimaryClicked()
        fun onSecondaryClicked()
    }

    /**
     * Empty defaults mean a sheet shown without setContent displays blank texts, and with listener
     * null its buttons do nothing.
     */
    private var title: String = ""
    private var subtitle: String = ""
    private var primaryText: String = ""
    private var secondaryText: String = ""
    private var listener: Listener? = null

    fun setContent(title: String, subtitle: String, primaryText: String, secondaryText: String, listener: Listener) {
        this.title = title
        this.subtitle = subtitle
        this.primaryText = primaryText
        this.secondaryText = secondaryText
        this.listener = listener
        view?.let { bind(it) }
    }

    /**
     * Shows the sheet in the activity that hosts the given view.
     */
    fun show(anchor: View) {
        // Repeated calls while the sheet is attached are ignored rather than adding it again.
        if (isAdded) return
        // An anchor whose context is not a FragmentActivity ends the call without showing
        // anything.
        val activity = anchor.context as? FragmentActivity ?: return
        show(activity.supportFragmentManager, BottomSheetConfirmationFragment::class.java.simpleName)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_bottom_sheet_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Injector.getFragmentComponent(this).injectBottomSheetConfirmationFragment(this)
        bind(view)
    }

    private fun bind(view: View) {
        view.findViewById<TextView>(R.id.confirmation_sheet_title).text = title
        view.findViewById<TextView>(R.id.confirmation_sheet_subtitle).text = subtitle
        val primaryButton = view.findViewById<Button>(R.id.confirmation_sheet_primary_button)
        primaryButton.text = primaryText
        // The click reads listener at click time, so each press reaches whichever listener was
        // last set.
        primaryButton.setOnClickListener { listener?.onPrimaryClicked() }
        val secondaryButton = view.findViewById<Button>(R.id.confirmation_sheet_secondary_button)
        secondaryButton.text = secondaryText
        secondaryButton.setOnClickListener { listener?.onSecondaryClicked() }
    }
}
