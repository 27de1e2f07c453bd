/*
 * Holds one product's name, its optional numeric price and its currency sign.
 */
package velrato.android.coaching.domain.model.coachprofile

import java.io.Serializable

data class CoachProfileProduct(
        var name: String,
        var price: Float?,
        val currencySign: String?
) : Serializable
