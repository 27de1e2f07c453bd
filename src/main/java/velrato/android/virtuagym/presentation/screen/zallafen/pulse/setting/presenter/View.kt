/*
 * Display callbacks for the pulse settings screen: max heart rate, heart tint, edit dialog and
 * device image.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.presenter

interface View {
    fun setMaxHeartRate(maxHeartRate: Int)
    fun setHeartColor(color: Int)
    fun showEditMaxHeartRateDialog()
    fun setImage(resId: Int)
}
