/*
 * Declares what a client basic-info form must expose: editable name, email, birth date, phone and
 * list position, plus setters for gender and language and hooks for the date picker, validation
 * errors, loading and the keyboard.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.view

import com.stepstone.stepper.Step
import velrato.android.common.data.Gender
import velrato.android.common.data.unit.Timestamp
import java.util.Calendar
import java.util.Date
import java.util.Locale

interface ClientBasicInfoView : Step {

    var firstName: String

    var lastName: String

    /**
     * Read-only here; changes go through setGender.
     */
    val gender: Gender

    fun setGender(gender: Gender)

    var email: String

    var birthDate: Date?

    fun onBirthDateSelected(date: Date)

    fun showBirthDatePicker()

    var phoneNumber: String

    var selectedPosition: Int

    val locale: Locale

    fun setLanguage(language: String)

    fun setLanguages(languages: List<String>)

    fun showValidationErrors()

    fun setLoading(isLoading: Boolean)

    fun finish()

    fun showDate(calendar: Calendar, timestamp: Timestamp)

    fun hideKeyboard()

    fun clearErrors()
}
