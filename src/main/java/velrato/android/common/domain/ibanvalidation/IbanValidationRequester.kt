package velrato.android.common.domain.ibanvalidation

import rx.Single
import java.math.BigInteger
import java.util.Locale

/**
 * Checks IBANs (ISO 13616): country code, length and the mod-97 check digits. The check runs on
 * the device, so no BIC is looked up.
 */
class IbanValidationRequester {

    class IbanValidationRequest(val iban: String)

    /**
     * @param valid whether the IBAN passed the check
     * @param fail whether the check could not be made (never, as it runs on the device)
     * @param bic the BIC of the bank, empty when unknown
     */
    class IbanValidationResponse(val valid: Boolean, val fail: Boolean, val bic: String)

    interface Api {
        fun validate(request: IbanValidationRequest): Single<IbanValidationResponse>
    }

    val api: Api = object : Api {
        override fun validate(request: IbanValidationRequest): Single<IbanValidationResponse> {
            return Single.fromCallable {
                val valid = isValidIban(request.iban)
                IbanValidationResponse(valid, false, "")
            }
        }
    }

    companion object {
        private const val MIN_LENGTH = 15
        private const val MAX_LENGTH = 34
        private val MOD = BigInteger.valueOf(97)

        @JvmStatic
        fun isValidIban(input: String): Boolean {
            val iban = input.replace(" ", "").uppercase(Locale.ENGLISH)
            if (iban.length < MIN_LENGTH || iban.length > MAX_LENGTH) {
                return false
            }
            if (!iban.substring(0, 2).all { it in 'A'..'Z' } || !iban.substring(2, 4).all { it.isDigit() }) {
                return false
            }
            if (!iban.all { it.isDigit() || it in 'A'..'Z' }) {
                return false
            }
            // Move the first four characters to the end, letters become 10..35.
            val rearranged = iban.substring(4) + iban.substring(0, 4)
            val digits = StringBuilder()
            for (c in rearranged) {
                if (c.isDigit()) digits.append(c) else digits.append(c - 'A' + 10)
            }
            return BigInteger(digits.toString()).mod(MOD) == BigInteger.ONE
        }
    }
}
