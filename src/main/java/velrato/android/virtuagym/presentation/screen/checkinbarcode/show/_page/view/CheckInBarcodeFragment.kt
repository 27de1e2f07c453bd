/*
 * Shows one check-in barcode page: its name and id as text plus a generated barcode image.
 * onViewCreated reads the name, id and type from the fragment arguments and sizes the image from
 * the screen width. It then encodes the value with the ZXing-based BarcodeEncoder into a bit
 * matrix and converts that to a black-and-white bitmap. The presenter only supplies helpers; the
 * fragment registers itself as the presenter's view and calls its own view methods through it.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.view

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.journeyapps.barcodescanner.BarcodeEncoder

import velrato.android.common.data.barcode.BarcodeType
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.barcode.toBarcodeFormat
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.presenter.CheckInBarcodePresenter
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlin.math.roundToInt

class CheckInBarcodeFragment : Fragment(), CheckInBarcodeView {

    @Inject
    lateinit var mPresenter: CheckInBarcodePresenter

    override fun showBarcodeImage(bitmap: Bitmap?) {
        requireView().findViewById<ImageView>(R.id.barcode_image).setImageBitmap(bitmap)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection happens in onCreate so mPresenter is set before onViewCreated uses it.
        Injector.getFragmentComponent(this).injectCheckInBarcodeFragment(this)
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_checkin_barcode, container, false)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val barcodeName = arguments?.getString("extra_barcode_name")
        requireView().findViewById<TextView>(R.id.barcode_name).text = barcodeName

        val barcodeId = arguments?.getString("extra_barcode_id")
        requireView().findViewById<TextView>(R.id.barcode_id).text = barcodeId

        // Must be set before mPresenter.mView is read below, since it is lateinit.
        mPresenter.mView = this

        val barcode = getBarcode()

        val screenWidth = mPresenter.mView.getScreenWidth()
        val barcodeWidth = screenWidth - mPresenter.mDimensionConverter.dpToPx(64F)
        // Example: on a 1080 px screen where dpToPx(64F) gives 192, the width is 888 and the
        // height is 888 × 0.6666667 rounded to 592, a 3:2 box.
        val barcodeHeight = (barcodeWidth * 0.6666667f).roundToInt()

        // Fails early when the image generator has not been injected.
        mPresenter.mBarcodeImageGenerator

        // Any encoding failure is recorded and leaves the image null, which showBarcodeImage
        // passes on to clear the ImageView.
        val barcodeImage: Bitmap? = try {
            val bitMatrix = BarcodeEncoder().encode(
                barcode.value,
                barcode.barcodeType.toBarcodeFormat(),
                barcodeWidth,
                barcodeHeight
            )
            val width = bitMatrix.width
            val height = bitMatrix.height
            // Pixels are stored row by row, so pixel (x, y) sits at y * width + x.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                // Stride equals width because rows are packed without padding.
                setPixels(pixels, 0, width, 0, 0, width, height)
            }
        } catch (exception: Exception) {
            Logger.recordThrowable(exception)
            null
        }
        mPresenter.mView.showBarcodeImage(barcodeImage)
    }

    override fun getScreenWidth(): Int {
        // Returns 0 when detached from an activity, which makes the computed barcode width
        // non-positive.
        if (activity != null) {
            val displayMetrics = DisplayMetrics()
            activity?.run {
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                return displayMetrics.widthPixels
            }
        }
        return 0
    }

    override fun getBarcode(): CheckInBarcode {
        val barcodeValue = arguments?.getString("extra_barcode_id").orEmpty()
        // The type extra is required: a missing value makes this non-null cast throw, and
        // getBarcode runs outside the try in onViewCreated.
        val barcodeType = arguments?.getSerializable("extra_barcode_type") as BarcodeType
        val barcodeName = arguments?.getString("extra_barcode_name")
        return CheckInBarcode(barcodeValue, barcodeType, barcodeName)
    }

    companion object
}
