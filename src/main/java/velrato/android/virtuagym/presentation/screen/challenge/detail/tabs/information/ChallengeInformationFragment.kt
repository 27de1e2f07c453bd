/*
 * Fills the challenge information tab from a Challenge passed in the fragment arguments:
 * participants, end date, goal and description. Dependencies are injected in onCreateView before
 * the layout is inflated. onViewCreated then fills or hides each header cell, counts the cells
 * still visible and uses that count as the container's weight sum. The create factory stores the
 * challenge under the argument key that onViewCreated reads back, and a fragment built without
 * those arguments fails in onViewCreated.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.visible
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.widget.labeledimage.LabeledImageView
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ChallengeInformationFragment : Fragment() {

    /**
     * Set by the injector call in onCreateView and used only for end dates that are neither today
     * nor tomorrow.
     */
    @Inject
    internal lateinit var dateFormatter: DateFormatter

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // Injection runs here, before any view exists, so dateFormatter is ready by the time
        // onViewCreated needs it.
        Injector.getFragmentComponent(this).injectChallengeInformationFragment(this)

        // With no parent container the safe call skips inflation and null is returned.
        return viewGroup?.inflate(R.layout.fragment_challenge_info)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The non-null assertion throws if the fragment has no arguments, so it must be created
        // through create.
        val challenge = arguments!!.getSerializable(EXTRA_CHALLENGE) as Challenge
        // A personal challenge always shows one participant with the personal label and icon,
        // whatever numberOfParticipants holds.
        if (challenge.isPersonal) {
            val participants = view.findViewById(R.id.participants) as LabeledImageView
            participants.setValue("1")
            participants.setLabel(resources.getString(R.string.personal))
            participants.setIcon(R.drawable.ic_person)

        } else {
            val numberOfParticipants = challenge.numberOfParticipants
            // A null or zero count leaves the participants cell unchanged and not hidden, so it
            // still counts in the visibility tally below.
            if (numberOfParticipants != null && numberOfParticipants > 0) {
                (view.findViewById(R.id.participants) as LabeledImageView).setValue(numberOfParticipants.toString())
            }
        }

        if (challenge.hasEndTimestamp()) {
            // endTimestamp is in seconds; it is widened to Long and wrapped so the today and
            // tomorrow checks can run.
            val endTimestamp = Timestamp.fromSeconds(challenge.endTimestamp.toLong())
            val value: String
            // Today and tomorrow get localized words; any other date is formatted with the _1_JAN
            // format.
            if (endTimestamp.isToday) {
                value = resources.getString(R.string.today)
            } else if (endTimestamp.isTomorrow) {
                value = resources.getString(R.string.tomorrow)
            } else {
                value = dateFormatter.formatLocalDate(DateFormatter.DateFormat._1_JAN, endTimestamp)
            }
            view.findViewById<LabeledImageView>(R.id.end_date).setValue(value)

        } else {
            view.findViewById<View>(R.id.end_date).gone()
        }

        val unit = challenge.unit
        // The goal cell needs both a goal and a non-empty unit; the goal is truncated to Int, so
        // 12.7 is shown as 12.
        if (challenge.hasGoal() && unit.length > 0) {
            val goal = challenge.goalValue.toInt()
            val goalView = view.findViewById<LabeledImageView>(R.id.goal)
            // For unit "%", a goal of 50 goes through the percentage string resource with the
            // percent_text label; any other unit becomes the label itself, e.g. value 10 with
            // label km.
            if (unit == UNIT_PERCENT) {
                goalView.setValue(resources.getString(R.string.percentage, goal))
                goalView.setLabel(resources.getString(R.string.percent_text))
            } else {
                goalView.setValue(goal.toString())
                goalView.setLabel(unit)
            }
        } else {
            view.findViewById<View>(R.id.goal).gone()
        }

        val headerContainer = view.findViewById(R.id.header_container) as LinearLayout
        // Counting runs after the cells above were filled or hidden, so with end date and goal
        // hidden but participants shown the count is 1.
        var numberOfVisibleItems = 0
        for (i in 0 until headerContainer.childCount) {
            if (headerContainer.getChildAt(i).visibility == View.VISIBLE) {
                numberOfVisibleItems++
            }
        }

        if (numberOfVisibleItems == 0) {
            headerContainer.gone()

        } else {
            // The weight sum matches the visible count, e.g. 2.0 for two cells, so the remaining
            // cells' layout weights are divided over that total.
            headerContainer.weightSum = numberOfVisibleItems.toFloat()
            headerContainer.visible()
        }

        val description = challenge.description
        // An empty description hides both the label and the text view.
        if (description.length > 0) {
            view.findViewById<View>(R.id.description_label).visible()
            (view.findViewById(R.id.description) as TextView).text = description
            view.findViewById<View>(R.id.description).visible()

        } else {
            view.findViewById<View>(R.id.description_label).gone()
            view.findViewById<View>(R.id.description).gone()
        }
    }

    companion object {
        private const val EXTRA_CHALLENGE = "extra_challenge"

        /**
         * A new tab showing the given challenge, which it reads back from its arguments.
         */
        fun create(challenge: Challenge): ChallengeInformationFragment = ChallengeInformationFragment().apply {
            // The challenge travels as a Serializable in the arguments Bundle, which onViewCreated
            // reads back under the same key.
            arguments = Bundle().apply { putSerializable(EXTRA_CHALLENGE, challenge) }
        }
        /**
         * A unit equal to this string switches the goal cell to percentage formatting.
         */
        private const val UNIT_PERCENT = "%"
    }
}
