package velrato.android.virtuagym.domain.db.clubevent

import javax.inject.Inject

/**
 * Has no members; it exists only so it can be injected.
 */
class ClubEventDataMapper @Inject constructor()
