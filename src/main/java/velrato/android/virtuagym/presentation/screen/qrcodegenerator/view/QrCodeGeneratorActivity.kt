/*
 * Shows a QR code whose text comes from the presenter, and redraws it every 15 seconds while the
 * screen is resumed. The activity wires itself as the presenter's view, and the presenter calls
 * back into these methods to draw the code, load the logo, tint the background and size the
 * border. Every Rx subscription lives in the presenter's shared subscriptions set, which is
 * emptied on each pause. The clubLoaded and clubLoadStopped flags carry an unfinished club load
 * over from onPause to onResume.
 */
package velrato.android.virtuagym.presentation.screen.qrcodegenerator.view

import android.os.Bundle
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.qr.QrCodeGenerator
import velrato.android.common.extensions.applyTint
import velrato.android.common.extensions.ioToMainThread
import velrato.android.common.extensions.statusBarHeight
import velrato.android.common.extensions.subscribeSuccess
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.qrcodegenerator.presenter.QrCodeGeneratorPresenter
import velrato.android.virtuagym.presentation.screen.qrcodegenerator.presenter.QrCodeGeneratorPresenterLoadDataSubscriptionClosure
import velrato.android.virtuagym.pro.sportgooi.R

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_qr_code_generator.*

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class QrCodeGeneratorActivity : BaseActivity(), QrCodeGeneratorPresenter.View {

    @Inject
    lateinit var qrCodeGenerator: QrCodeGenerator

    @Inject
    lateinit var presenter: QrCodeGeneratorPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Set to true only in hideLoading, which marks the club load as finished.
     */
    private var clubLoaded = false
    /**
     * Set by onPause when the club load has not finished, and cleared by onResume once it restarts
     * that load.
     */
    private var clubLoadStopped = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_generator)
        // Injection must run before any lateinit field is read below; reading one earlier throws
        // UninitializedPropertyAccessException.
        Injector.getActivityComponent(this).injectQrCodeGeneratorActivity(this)
        setSystemUI(SystemUiDisplayOptions.TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        cancel_button.setOnClickListener {
            onBackPressed()
        }

        // Keep the cancel button below the transparent status bar
        val params = cancel_button.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(params.leftMargin, resources.statusBarHeight + params.topMargin, 0, 0)
        cancel_button.layoutParams = params

        // The view is assigned before the club load subscribes, so any callback has an attached
        // view.
        presenter.view = this
        presenter.subscriptions.add(presenter.clubRepository.getCurrentClub()
            .ioToMainThread()
            .subscribeSuccess(QrCodeGeneratorPresenterLoadDataSubscriptionClosure(presenter)))
        // Outside brand builds, the screen background is tinted with the presenter's primary
        // color.
        if (!BuildFlavourConfig.isBrand) {
            showErrorMessage(presenter.primaryColor.colorValue)
        }

        // Despite its name, this only sets FLAG_SECURE on the window, which blocks screenshots and
        // screen recording of the code.
        showLoading()
    }

    override fun onPause() {
        super.onPause()
        // Clears every presenter subscription, including the club load from onCreate and the
        // refresh timer from onResume, so nothing fires while paused. An unfinished club load
        // is started again in onResume.
        if (!clubLoaded) {
            clubLoadStopped = true
        }
        presenter.subscriptions.clear()
    }

    public override fun onResume() {
        super.onResume()
        if (clubLoadStopped) {
            clubLoadStopped = false
            presenter.subscriptions.add(presenter.clubRepository.getCurrentClub()
                .ioToMainThread()
                .subscribeSuccess(QrCodeGeneratorPresenterLoadDataSubscriptionClosure(presenter)))
        }
        // The code is drawn at once, because Observable.interval emits its first tick only after
        // one full 15 second period.
        presenter.showQrCode()
        presenter.subscriptions.add(
            Observable.interval(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { presenter.showQrCode() }
        )
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.QR_GENERATOR)
    }

    override fun showQrCodeText(content: String) {
        // Redrawn on every call from the presenter, using the content, a size argument of 512 and
        // error correction level L.
        qr_code.setImageBitmap(qrCodeGenerator.generate(content, 512, ErrorCorrectionLevel.L))
    }

    override fun isClubMember(): Boolean {
        // Returns false when the extra is absent.
        return intent.getBooleanExtra(USE_CLUB_MEMBER_ID, false)
    }

    override fun showClubName(clubName: String) {
        // The club name string is passed as the image source and loaded into club_logo.
        imageLoader.load(clubName).into(club_logo)
    }

    override fun showLoading() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun hideLoading() {
        clubLoaded = true
        // A missing extra defaults to 100, which leaves the border at full size.
        var percentageOfBorder = intent.getIntExtra(QR_CODE_SIZE, 100)
        // Values below the minimum are clamped, so 10 becomes 30.
        if (percentageOfBorder < MINIMUM_BORDER_SIZE) {
            percentageOfBorder = MINIMUM_BORDER_SIZE
        }
        // Only shrinks the border; any value of 100 or more leaves its layout untouched.
        if (percentageOfBorder < DEFAULT_BORDER_SIZE) {
            val layout = qr_code_border.layoutParams as ConstraintLayout.LayoutParams
            // The multiply runs before the division, so a width of 850 at 50 becomes
            // 850 * 50 / 100 = 425.
            layout.width = (qr_code_border.width * percentageOfBorder / DEFAULT_BORDER_SIZE)
            // The height is scaled by the same percentage, so the border keeps its aspect ratio.
            layout.height = (qr_code_border.height * percentageOfBorder / DEFAULT_BORDER_SIZE)
            qr_code_border.layoutParams = layout
        }
    }

    override fun showErrorMessage(color: Int) {
        // mutate() gives this view its own copy of the drawable, so the tint does not reach other
        // views that share the same background resource.
        screen_container.background.mutate().applyTint(color)
    }

    override fun showEncryptionError() {
        // Replaces the text of qr_code_text with the unable_to_create_qr_code string.
        qr_code_text.text = resources.getString(R.string.unable_to_create_qr_code)
    }

    companion object {
        /**
         * Intent extra keys that callers use to configure this screen.
         */
        const val USE_CLUB_MEMBER_ID = "use_club_member_id"
        const val QR_CODE_SIZE = "qr_code_size"

        private const val MINIMUM_BORDER_SIZE = 30
        private const val DEFAULT_BORDER_SIZE = 100
    }

}
