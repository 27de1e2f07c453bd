package velrato.android.virtuagym.domain.model.connection.googlefit

import velrato.android.common.data.Mapper
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.VelocityUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DistanceConverter
import velrato.android.common.domain.unitsystem.LengthUnitSystem

import javax.inject.Inject

/**
 * Holds the unit and user settings needed to convert Google Fit activity values to the user's
 * units.
 */
class GoogleFitActivityMapper
@Inject
constructor(): Mapper() {

    // Injected fields stay uninitialised until the injector fills them; reading one earlier throws
    // UninitializedPropertyAccessException.
    companion object

    @Inject
    lateinit var distanceConverter: DistanceConverter
    @Inject
    lateinit var lengthUnitSystem: LengthUnitSystem
    @Inject
    lateinit var velocityUnit: VelocityUnit
    @Inject
    lateinit var distanceUnit: DistanceUnit
    @Inject
    lateinit var userDetails: UserDetails
}
