/*
 * Shows the details tab of the workout header. It reads a header item and display flags that the
 * caller assigns as plain properties, not through fragment arguments. Injection runs in onCreate,
 * so the QR generator and dimension converter are ready by onViewCreated, which fills the views.
 * It shows duration, difficulty, plan name, goal and equipment, and shows or hides the QR code and
 * duration section according to the flags.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.header

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import velrato.android.common.data.qr.QrCodeGenerator
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.extensions.gone
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailHeaderItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class WorkoutDetailHeaderDetailFragment : Fragment() {

    /**
     * Must be assigned before the view is created whenever item is non-null, otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var builder: WorkoutDetailHeaderItemViewHolder.DetailHeaderBuilder
    /**
     * When null, onViewCreated binds nothing and the layout keeps its inflated defaults.
     */
    var item: WorkoutDetailHeaderItem? = null

    @Inject lateinit var qrCodeGenerator: QrCodeGenerator
    @Inject lateinit var dimensionConverter: DimensionConverter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InjectorActivityUI.getFragmentComponent(this).injectWorkoutDetailHeaderDetailFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_workout_detail_header_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        item?.let {
            val builder: WorkoutDetailHeaderItemViewHolder.DetailHeaderBuilder = this.builder

            requireView().findViewById<TextView>(R.id.workout_duration).text = it.duration

            // The duration text is still set above, and only its holder is hidden when the flag is
            // off.
            if (!builder.showDuration) {
                requireView().findViewById<View>(R.id.duration_holder).gone()
            }

            val difficultyLevel = it.difficulty
            requireView().findViewById<TextView>(R.id.workout_level).setText(difficultyLevel.titleResId)

            // If enabled, it encodes a plan URI built from planDefinitionId into a 90dp square QR
            // bitmap with low error correction. Otherwise it removes the image from layout.
            if (builder.showQrCode) {
                val qrSize = dimensionConverter.dpToPx(90f)
                val intentUri = "exampleapp://plan/${it.planDefinitionId}"
                requireView().findViewById<ImageView>(R.id.qr_code).setImageBitmap(qrCodeGenerator.generate(intentUri, qrSize, ErrorCorrectionLevel.L))
            } else {
                requireView().findViewById<ImageView>(R.id.qr_code).visibility = View.GONE
            }

            // An empty or null plan name and empty equipment both display as a dash instead of
            // blank text.
            requireView().findViewById<TextView>(R.id.workout_description).text = if (TextUtils.isEmpty(it.planName)) "-" else it.planName
            requireView().findViewById<TextView>(R.id.workout_goal).setText(it.goal.name)
            requireView().findViewById<TextView>(R.id.workout_equipment).text = it.equipment.let { equipment ->
                if (!TextUtils.isEmpty(equipment)) equipment else "-"
            }
        }
    }

    companion object
}
