/*
 * Lets the user pick a date with either a calendar or a spinner DatePicker from one layout, and
 * reports OK and Cancel to an optional listener. The date starts as today and can be replaced
 * through setSelectedDate. That date, maxDate, useSpinner and buttonTextColor are read once in
 * onCreate, so they must be set before the dialog is created. After that, selectedDate returns the
 * picker's date.
 */
package velrato.android.common.presentation.widget.dialog.date

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import androidx.appcompat.view.ContextThemeWrapper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Calendar

/**
 * Below Android M the dialog is wrapped in the Holo light dialog theme, and onCreate always uses
 * the spinner there.
 */
class DatePickerDialog(context: Context) : Dialog(
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ContextThemeWrapper(
        context, android.R.style.Theme_Holo_Light_Dialog
    ) else context) {

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    lateinit var datePicker: DatePicker
    var year: Int
    var month: Int
    /**
     * The month uses Calendar's zero-based numbering, so January is 0.
     */
    var dayOfMonth: Int

    var maxDate: Timestamp? = null

    var listener: OkCancelDialog.Listener? = null
    /**
     * The default of 0 is a fully transparent color int, and onCreate applies it to both buttons.
     */
    var buttonTextColor: Int = 0

    var useSpinner = false

    val selectedDate: Calendar
        get() {
            // This starts from the current instant, so the time fields keep the current time and
            // only the date comes from the picker, which exists only after onCreate.
            val selectedCalendar = Calendar.getInstance()
            selectedCalendar.set(Calendar.YEAR, datePicker.year)
            selectedCalendar.set(Calendar.MONTH, datePicker.month)
            selectedCalendar.set(Calendar.DAY_OF_MONTH, datePicker.dayOfMonth)
            return selectedCalendar
        }

    init {
        val currentCalendar = Calendar.getInstance()
        year = currentCalendar[Calendar.YEAR]
        month = currentCalendar[Calendar.MONTH]
        dayOfMonth = currentCalendar[Calendar.DAY_OF_MONTH]
    }

    fun setSelectedDate(calendar: Calendar) {
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH]
        dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_date_picker)

        if (!useSpinner && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<DatePicker>(R.id.date_picker_calendar).visibility = View.VISIBLE
            findViewById<DatePicker>(R.id.date_picker_spinner).visibility = View.GONE
            datePicker = findViewById(R.id.date_picker_calendar)
        } else {
            findViewById<DatePicker>(R.id.date_picker_calendar).visibility = View.GONE
            findViewById<DatePicker>(R.id.date_picker_spinner).visibility = View.VISIBLE
            datePicker = findViewById(R.id.date_picker_spinner)
        }

        findViewById<Button>(R.id.button_ok).setOnClickListener { listener?.onOkClicked(this) }
        findViewById<Button>(R.id.button_cancel).setOnClickListener { listener?.onCancelClicked(this) }

        // A max date of zero or negative seconds is ignored, and the picker stays unbounded.
        maxDate?.let { max ->
            if (max.timeInSeconds > 0) {
                datePicker.maxDate = max.timeInMillis
            }
        }

        findViewById<Button>(R.id.button_ok).setTextColor(buttonTextColor)
        findViewById<Button>(R.id.button_cancel).setTextColor(buttonTextColor)

        // With no change listener, the chosen date is only read through selectedDate.
        datePicker.init(year, month, dayOfMonth, null)
    }
}
