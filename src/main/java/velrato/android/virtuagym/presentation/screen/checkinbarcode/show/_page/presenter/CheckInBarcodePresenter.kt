/*
 * Holds the view and injected helpers for a single barcode page. The fragment reads the generator
 * and dimension converter from it and sets mView itself, so it carries no logic of its own.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.presenter

import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.data.barcode.BarcodeImageGenerator
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.view.CheckInBarcodeView

import javax.inject.Inject

class CheckInBarcodePresenter @Inject constructor() : Presenter() {

    lateinit var mView: CheckInBarcodeView

    @Inject
    lateinit var mBarcodeImageGenerator: BarcodeImageGenerator

    @Inject
    lateinit var mDimensionConverter: DimensionConverter
}
