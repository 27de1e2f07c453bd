/*
 * Declares an empty class that has no members or behavior.
 */
package velrato.android.activity_core.domain.db.activity.operation

class CopyActivityToPlan
