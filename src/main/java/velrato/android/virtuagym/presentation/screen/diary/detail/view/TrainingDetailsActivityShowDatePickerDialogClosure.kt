/*
 * Function wrapper that passes each chosen Timestamp unchanged to the wrapped callback.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import velrato.android.common.data.unit.Timestamp

class TrainingDetailsActivityShowDatePickerDialogClosure(private val callback: (Timestamp) -> Unit) : (Timestamp) -> Unit {

    override fun invoke(timestamp: Timestamp) {
        callback.invoke(timestamp)
    }
}
