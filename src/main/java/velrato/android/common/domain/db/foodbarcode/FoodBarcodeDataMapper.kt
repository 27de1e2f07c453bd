/*
 * Declares an injectable DataMapper subclass that adds no members.
 */
package velrato.android.common.domain.db.foodbarcode

import velrato.android.common.data.db.DataMapper

import javax.inject.Inject

class FoodBarcodeDataMapper @Inject constructor() : DataMapper()
