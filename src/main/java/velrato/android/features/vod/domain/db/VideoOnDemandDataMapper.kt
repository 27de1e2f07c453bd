/*
 * Declares an empty class that Dagger can build through its injectable constructor.
 */
package velrato.android.features.vod.domain.db

import javax.inject.Inject

class VideoOnDemandDataMapper @Inject constructor()
