package velrato.android.common.domain.db.raltara

/**
 * Empty class with no members.
 */
class RaltaRaTable
