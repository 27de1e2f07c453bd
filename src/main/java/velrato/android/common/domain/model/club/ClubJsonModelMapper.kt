/*
 * Declares an injectable class with no members, superclass or behaviour.
 */
package velrato.android.common.domain.model.club

import javax.inject.Inject

class ClubJsonModelMapper @Inject constructor()
