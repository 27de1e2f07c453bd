package velrato.android.common.domain.db.foodportion

import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.db.raltara.RaltaRaDataMapper
import javax.inject.Inject

/**
 * Data mapper for food portions; it gets a food instance mapper by field injection.
 */
class FoodPortionDataMapper @Inject constructor() : DataMapper() {

    @Inject
    internal lateinit var raltaRaDataMapper: RaltaRaDataMapper

}
