/*
 * Builds the clickable legal-notice text shown to the user: one localized sentence in which the
 * privacy statement label, the terms and conditions label and, when a club privacy statement URL
 * is configured, a second privacy label each become a ClickableSpan that runs its own callback.
 * createAgreementSpan picks the sentence template, finds each label's character range by substring
 * search, attaches the spans and returns the result, while Style selects how every link is drawn.
 * The callbacks fire only if the hosting TextView handles link clicks, for example through
 * LinkMovementMethod.
 */
package velrato.android.common.presentation.widget.text

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import velrato.android.virtuagym.pro.sportgooi.R

class AgreementOfUseSpanGenerator {

    companion object {
        /**
         * Both templates must contain the labels verbatim, because the span ranges come from
         * indexOf on the formatted text rather than from the format arguments.
         */
        fun createAgreementSpan(context: Context, onClubPrivacyStatementClicked: () -> Unit, onPrivacyStatementClicked: () -> Unit, onTermsAndConditionsClicked: () -> Unit, style: Style): SpannableString {
            // A non-empty club privacy URL resource switches to the longer template with two
            // privacy links; the URL itself is not read any further here.
            val hasClubPrivacyStatement = context.getString(R.string.club_privacy_statement_url).isNotEmpty()

            val appName = context.getString(R.string.app_name)
            val privacyStatementString = context.getString(R.string.privacy_statement)
            val termsConditionsString = context.getString(R.string.terms_and_conditions_title)
            var agreementText: String = context.getString(R.string.privacy_terms_and_conditions_statement, privacyStatementString, termsConditionsString)
            if (hasClubPrivacyStatement) {
                // In this template the privacy label is passed twice, after the app name: once for
                // the club's statement and once for the app's own.
                agreementText = context.getString(R.string.club_privacy_terms_and_conditions_statement, appName, privacyStatementString, privacyStatementString, termsConditionsString)
            }

            // With a club statement the first occurrence of the privacy label becomes the club
            // link; otherwise this value is never used.
            val clubPrivacyStatementStartIndex = if (hasClubPrivacyStatement) agreementText.indexOf(privacyStatementString, 0) else 0
            // Searching from one past the club occurrence finds the second copy: if the first
            // starts at 20, the search begins at 21 and skips it. Without a club statement the
            // first occurrence is the app's privacy link.
            val privacyStatementStartIndex = if (hasClubPrivacyStatement) agreementText.indexOf(privacyStatementString, clubPrivacyStatementStartIndex + 1) else agreementText.indexOf(privacyStatementString, 0)
            // Terms is searched from the start, so its first occurrence anywhere in the sentence
            // is the one linked.
            val termsAndConditionsStartIndex = agreementText.indexOf(termsConditionsString, 0)

            val agreementSpan = SpannableString(agreementText)
            if (hasClubPrivacyStatement) {
                agreementSpan.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClubPrivacyStatementClicked()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // super applies the link color and underline; UNDERLINE keeps that color,
                        // BOLD replaces it with translucent white and PRIMARY_LIGHT with the
                        // action bar background color. The same block is repeated in all three
                        // spans, so a style change must be made in each.
                        when (style) {
                            Style.UNDERLINE -> {
                                ds.isUnderlineText = true
                                ds.typeface = Typeface.DEFAULT
                            }

                            Style.BOLD -> {
                                ds.isUnderlineText = false
                                ds.typeface = Typeface.DEFAULT_BOLD
                                ds.color = Color.parseColor("#B3FFFFFF") // White - alpha 70%
                            }

                            Style.PRIMARY_LIGHT -> {
                                ds.isUnderlineText = false
                                ds.typeface = Typeface.DEFAULT
                                ds.color = ResourcesCompat.getColor(context.resources, R.color.bg_action_bar, null)
                            }
                        }
                    }
                }, clubPrivacyStatementStartIndex, clubPrivacyStatementStartIndex + privacyStatementString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The app's own privacy link is attached in both templates.
            agreementSpan.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onPrivacyStatementClicked()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    when (style) {
                        Style.UNDERLINE -> {
                            ds.isUnderlineText = true
                            ds.typeface = Typeface.DEFAULT
                        }

                        Style.BOLD -> {
                            ds.isUnderlineText = false
                            ds.typeface = Typeface.DEFAULT_BOLD
                            ds.color = Color.parseColor("#B3FFFFFF") // White - alpha 70%
                        }

                        Style.PRIMARY_LIGHT -> {
                            ds.isUnderlineText = false
                            ds.typeface = Typeface.DEFAULT
                            ds.color = ResourcesCompat.getColor(context.resources, R.color.bg_action_bar, null)
                        }
                    }
                }
            }, privacyStatementStartIndex, privacyStatementStartIndex + privacyStatementString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            agreementSpan.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onTermsAndConditionsClicked()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    when (style) {
                        Style.UNDERLINE -> {
                            ds.isUnderlineText = true
                            ds.typeface = Typeface.DEFAULT
                        }

                        Style.BOLD -> {
                            ds.isUnderlineText = false
                            ds.typeface = Typeface.DEFAULT_BOLD
                            ds.color = Color.parseColor("#B3FFFFFF")
                        }

                        Style.PRIMARY_LIGHT -> {
                            ds.isUnderlineText = false
                            ds.typeface = Typeface.DEFAULT
                            ds.color = ResourcesCompat.getColor(context.resources, R.color.bg_action_bar, null)
                        }
                    }
                }
            }, termsAndConditionsStartIndex, termsAndConditionsStartIndex + termsConditionsString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            return agreementSpan
        }
    }

    /**
     * Passed per call and captured by each span, so all links in one string share the same look.
     */
    enum class Style {
        UNDERLINE,
        BOLD,
        PRIMARY_LIGHT,
    }
}
