/*
 * Turns a finished QR scan into the action that matches its kind. The scanner result code picks
 * one entry from a map of lambdas, that entry gets the scanned text from the intent, and the
 * Single it returns goes through ioToMainSingle. Most entries wrap a side effect, such as
 * navigation or a deep link, in execute. Entry 3 builds its own import Single.
 */
package velrato.android.virtuagym.presentation.screen.scanner.result

import android.content.Intent
import android.net.Uri
import com.bluelinelabs.logansquare.LoganSquare
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.features.zallafen.domain.model.onyx.response.ZallaFenOnyxMeasurement
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity
import velrato.android.virtuagym.presentation.screen.scanner.ZallaFenOnxyQrCodeMapper
import velrato.android.virtuagym.presentation.screen.scanner.model.QrContentJsonModel
import velrato.android.virtuagym.presentation.screen.scanner.model.QrJsonScanResult
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import scanner.result.QrJsonResultAction
import rx.Single
import app.data.importers.DataImportOnSubscribe
import rx.android.schedulers.AndroidSchedulers

class QrScannerResultHandler @Inject constructor() {

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler
    @Inject
    lateinit var zallaFenOnxyQrCodeMapper: ZallaFenOnxyQrCodeMapper
    @Inject
    lateinit var qrScannerJsonContentDelegate: QrScannerJsonContentDelegate
    @Inject
    lateinit var qrScannerLfConnectDelegate: QrScannerLfConnectDelegate

    /**
     * Wraps a side effect so that it runs with the scanned text only when the returned Single is
     * subscribed, then emits Unit.
     */
    private fun execute(block: (String) -> Unit): (String) -> Single<out Unit?> = { content ->
        Single.create<Unit> { subscriber ->
            block(content)
            subscriber.onSuccess(Unit)
        }
    }

    fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            intent: Intent?
    ): Single<out Unit?> {
        // A null intent ends handling with a Single of null, before the request code is checked.
        val data = intent
                ?: return Single.just(null)
        // Any request code other than 5 is ignored the same way.
        if (requestCode != 5) {
            return Single.just(null)
        }

        // Every lambda in the map is built, but only the one keyed by resultCode is called. An
        // unknown resultCode gets a lambda that returns Single.just(null). The content extra is
        // read with !! for every resultCode, so a missing extra throws here instead of yielding a
        // Single.
        return mapOf(
                1 to execute { content ->
                    val activityId = content.toLongOrNull()

                    // Non-numeric content, such as "abc", gives null, and the block ends without
                    // navigating while Unit is still emitted.
                    if (activityId != null) {
                        // The planned date comes from the intent's timestamp extra, or from the
                        // current time when that extra is absent.
                        val origin = data.getSerializableExtra("extra_timestamp") as Timestamp?
                                ?: Timestamp.now()

                        val builder = ActivityFlowConfig.Builder()
                        builder.withPlannedFor(origin)
                        builder.fromQrScanner = true
                        val activityFlowConfig = builder.build()

                        // Opens the activity detail by its remote definition id with local id 0,
                        // for a result under request code 32.
                        navigator.startActivityForResultWithTransition(
                                ActivityDetailActivity.createIntent(
                                        context = navigator.activity,
                                        activityLocalId = 0L,
                                        activityDefinitionRemoteId = activityId,
                                        config = activityFlowConfig
                                ),
                                32,
                                null
                        )
                    }
                },

                2 to execute { content ->
                    val workoutItemId = content.toLongOrNull()

                    if (workoutItemId != null) {
                        val toDate = data.getSerializableExtra("extra_timestamp") as Timestamp?
                                ?: Timestamp.now()
                        navigator.openWorkoutDetail(workoutItemId, toDate)
                    }
                },

                3 to { content: String ->
                    qrScannerLfConnectDelegate.processingDialog =
                            qrScannerLfConnectDelegate.dialogFactory.getMessageDialogWithTitleResource(
                                    R.string.info,
                                    R.string.lfconnect_processing
                            )
                    // The progress dialog is shown as soon as this entry is called, before the
                    // import Single is subscribed; showLfConnectError cancels it.
                    qrScannerLfConnectDelegate.processingDialog!!.show()

                    Single.create(DataImportOnSubscribe<Unit?>(content, qrScannerLfConnectDelegate))
                },

                4 to execute {
                    val qrContent = Uri.parse(it)

                    deeplinkHandler.handleDeepLink(qrContent, null)
                },

                6 to execute {
                    var result: ZallaFenOnyxMeasurement? = null

                    // Content shorter than two characters, a non-integer element or a decoder
                    // failure all land in the catch, so result stays null and nothing opens.
                    try {
                        // Remove beginning and ending []
                        val inputWithoutBlock = it.substring(1, it.length - 1)
                        // For "[12, -3, 200]" the inner text splits into three elements, giving
                        // the bytes 12, -3 and -56, because toByte keeps only the low eight bits.
                        val values = inputWithoutBlock.split(",")
                        val bytes = ByteArray(values.size)
                        values.forEachIndexed { index, element ->
                            bytes[index] = element.trim().toInt().toByte()
                        }
                        result = zallaFenOnxyQrCodeMapper.measurementResponseDecoder.decode(bytes)
                    } catch (e: Exception) {
                        Logger.recordThrowable(e)
                    }

                    if (result != null) {
                        navigator.openZallaFenOnyxMeasurement(result)
                    }
                },

                7 to execute {
                    // Every occurrence of the path prefix is removed, not only a leading one.
                    val qrCodeJson = it.replace("/qrcontent/json/", "")
                    val interactor = qrScannerJsonContentDelegate.jsonQrContentInteractor
                    // The previous scan result is cleared before parsing, so a parse failure
                    // leaves it null.
                    interactor.currentScanResult = null

                    // Parsing happens right away, while processJsonModel runs only when the Single
                    // is subscribed below.
                    val importer: Single<QrJsonScanResult> = try {
                        val jsonModel = LoganSquare.parse(qrCodeJson, QrContentJsonModel::class.java)
                        Single.create { subscriber ->
                            subscriber.onSuccess(interactor.processJsonModel(jsonModel))
                        }
                    } catch (e: Exception) {
                        // A parse failure is logged and gives an empty result, for which
                        // QrJsonResultAction shows the error dialog.
                        Logger.recordThrowable(e)
                        Single.just(QrJsonScanResult(0, 0, null))
                    }

                    // This subscription is separate from the returned Single. The result is
                    // delivered through the main-thread scheduler, so QrJsonResultAction can run
                    // after the outer Single has emitted Unit. An error shows the
                    // unable-to-process dialog.
                    importer.observeOn(AndroidSchedulers.mainThread()).subscribe(
                            { result -> QrJsonResultAction(qrScannerJsonContentDelegate, 0).call(result) },
                            { qrScannerJsonContentDelegate.showUnableToProcessError() }
                    )
                },

                5 to execute {
                    // Handled the same way as entry 4: the text is parsed as a URI and passed to
                    // the deep link handler with a null second argument.
                    val uri = Uri.parse(it)
                    deeplinkHandler.handleDeepLink(uri, null)
                }
        ).getOrElse(
                resultCode
        ) {
            { Single.just(null) }
        }(
                data.getStringExtra("extra_qr_content")!!
        ).ioToMainSingle()
    }

}
