/*
 * Holds a preference key together with the raw payment data string.
 */
package velrato.android.common.domain.model.payment

class IABPayment (val prefKey: String, val paymentData: String)
