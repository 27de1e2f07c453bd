/*
 * Asks the user for a reason in an input dialog and posts it, with a report type and target id, to
 * the report API, then shows a message dialog with the outcome. The OK listener checks the text
 * and only then hands it to a coroutine launched on the presenter's scope. Any thrown error is
 * shown as a network error message.
 */
package velrato.android.virtuagym.domain.reporting

import android.app.Dialog
import android.content.Context
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.api.report.requestbody.ReportRequestBody
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText
import velrato.android.virtuagym.presentation.widget.dialog.EditTextDialog
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Presents a report dialog and processes responses.
 */
class ReportPresenter @Inject constructor(

) : Presenter() {
    @Inject lateinit var context: Context
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var apiClient: RetrofitApiClient

    /**
     * Show an input dialog for entering a report reason, then send the report to the server.
     */
    fun showReportDialog(type: Type, targetId: Long) {
        // Runs the request on the presenter's scope. Success shows a fixed string, while a
        // non-success HTTP response shows the server's status message text.
        val onReasonEntered: (String) -> Unit = { reportReason ->
            scope.launch {
                try {
                    val response = apiClient.reportApi.postReport(ReportRequestBody(
                        type.id,
                        targetId.toString(),
                        reportReason
                    ))
                    if (response.isSuccessful) {
                        dialogFactory.getMessageDialogFromResource(R.string.dialog_report_successful).show()
                    } else {
                        dialogFactory.getMessageDialogFromText(response.message()).show()
                    }
                } catch (e: Throwable) {
                    // Every throwable, not only network failures, ends here and shows the
                    // network-required message.
                    dialogFactory.getMessageDialogFromResource(R.string.error_action_requires_network).show()
                }
            }
        }

        val reportDialogListener = object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                // The cast expects the EditTextDialog built below as the listener's owner; a null
                // dialog throws here.
                val editTextDialog = (dialog as EditTextDialog?)!!
                val reportReason = editTextDialog.findViewById<BrandAwareEditText>(R.id.input).text.toString()

                // A blank reason keeps the dialog open and sets an error on the input field
                // instead of sending.
                if (reportReason.isBlank()) {
                    editTextDialog.findViewById<BrandAwareEditText>(R.id.input).error = context.getString(R.string.dialog_report_reason_empty)
                } else {
                    onReasonEntered(reportReason)
                    dialog?.dismiss()
                }
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }
        }

        val reportReasonDialog = EditTextDialog(context, reportDialogListener)
        with(reportReasonDialog) {
            positiveText = this@ReportPresenter.context.getString(R.string.done)
            setTitle(R.string.report)
            maxLength = 255
            maxLines = 10
            hint = this@ReportPresenter.context.getString(R.string.dialog_report_description)
            show()
        }
    }

    /**
     * The id strings are the values sent as the report type in the request body.
     */
    enum class Type(val id: String) {
        USER(id = "user"),
        MESSAGE(id = "message"),
        UPDATE(id = "update"),
        COMMENT(id = "comment"),
    }
}
