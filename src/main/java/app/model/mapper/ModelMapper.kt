/*
 * Turns values flowing through RxJava 1 streams into plain results. Each instance is a Func1 whose
 * fixed integer type picks one branch of call, so one class serves as many map functions. Callers
 * use the shared companion instances, and the input must be of the kind that branch casts to, or
 * call throws ClassCastException. The cursor branches for types 0, 3 and 5 read at most one row
 * and close the cursor themselves.
 */
package app.model.mapper

import android.database.Cursor
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettings
import velrato.android.common.domain.model.club.member.ClubMember
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.model.foodinstance.FoodInstance
import velrato.android.common.domain.model.foodplan.FoodPlan
import velrato.android.common.domain.model.group.Group
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventJsonModel
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import rx.Single
import rx.functions.Func1
import rx.internal.util.ScalarSynchronousSingle

// One mapping per [type]; the shared instances live in the companion object.
class ModelMapper(private val type: Int) : Func1<Any, Any?> {

    override fun call(t: Any?): Any? {
        // Most branches cast t before doing any work, so a wrong input fails at once rather than
        // halfway through.
        when (type) {
            0 -> {
                // Reads the name column of the first row and closes the cursor before returning; a
                // null or empty name comes back as "-".
                with((t as Cursor)) {
                    moveToFirst()
                    val name = CursorHelper.getString(this, "name")
                    close()
                    return if (name.isNullOrEmpty()) "-" else name
                }
            }
            1 -> {
                t as List<*>
                // Wraps the emptiness check in a Single that already holds its value, so it can be
                // returned from a flatMap; an empty list yields a Single of false.
                return ScalarSynchronousSingle.create<Boolean>(t.isNotEmpty())
            }
            2 -> {
                return (t as List<ClubMember>).firstOrNull()
            }
            3 -> {
                // A cursor that has not been moved sits before its first row, so moveToNext lands
                // on row one; the cursor is closed on both paths, and zero rows gives null.
                return if ((t as Cursor).count > 0) {
                    t.moveToNext()
                    CursorHelper.getString(t, "external_member_id").also { t.close() }
                } else {
                    t.close()
                    null
                }
            }
            4 -> {
                return (t as List<ClubMember>).firstOrNull()
            }
            5 -> {
                // Same pattern as type 3, reading club_member_id instead.
                return if ((t as Cursor).count > 0) {
                    t.moveToNext()
                    CursorHelper.getString(t, "club_member_id").also { t.close() }
                } else {
                    t.close()
                    null
                }
            }
            6 -> {
                t as List<CustomHomeScreenSettings>
                return t.firstOrNull()
            }
            7 -> {
                t as List<FoodDefinition>
                return t.firstOrNull()
            }
            8 -> {
                // Fractional numbers are cut toward zero, so 3.7 becomes 3.
                return (t as Number).toInt()
            }
            9 -> {
                return (t as List<FoodInstance>).firstOrNull()
            }
            10 -> {
                return (t as List<FoodPlan>).firstOrNull()
            }
            11 -> {
                return (t as List<SocialUpdate>).firstOrNull()
            }
            12 -> {
                // Ignores its input entirely and yields 0.
                return 0
            }
            13 -> {
                t as List<*>
                return 0
            }
            14 -> {
                // Hands the Single on unchanged after checking its type.
                return t as Single<*>
            }
            15 -> {
                // The Unit input only signals that something finished; the result is the constant
                // 1.
                t as Unit
                return 1
            }
            16 -> {
                t as Unit
                return 1
            }
            17 -> {
                t as List<ActivityInfo>
                // Presizes the result to the input size and keeps input order; a null activity in
                // any element throws a NullPointerException.
                return ArrayList<Activity>(t.size).apply {
                    t.forEach { add(it.activity!!) }
                }
            }
            18 -> {
                return (t as ActivityInfo).activity!!
            }
            19 -> {
                t as List<*>
                // Returns the first activity counted in reps that has a weighted set, or null if
                // none matches; each element checked before the match must be an Activity.
                return t.firstOrNull {
                    it as Activity
                    it.setType == SetType.REPS && it.hasWeightedSet
                } as Activity?
            }
            20 -> {
                t as List<List<*>>
                // Joins the inner lists in order, so [[a, b], [c]] becomes [a, b, c].
                return t.flatten()
            }
            21 -> {
                t as List<*>
                // Unlike the firstOrNull branches, first throws NoSuchElementException on an empty
                // list.
                return t.first() as Challenge
            }
            22 -> {
                t as List<*>
                return t.first() as ScheduleEventJsonModel
            }
            23 -> {
                return (t as List<*>).firstOrNull() as Group?
            }
            24 -> {
                return with((t as Cursor?)) {
                    // The elvis operator binds tighter than >, so a null cursor counts as 0: null
                    // gives 0 and a cursor with 5 rows gives 5.
                    if (this?.count ?: 0 > 0) {
                        this!!.count
                    } else {
                        0
                    }
                }
            }
            25 -> {
                t as List<*>
                return 0
            }
            26 -> {
                t as List<*>
                return true
            }
            27 -> {
                t as List<SocialUpdate>
                return ArrayList<StreamItem>().apply {
                    // Wraps each update in a StreamItem, keeping the input order.
                    t.forEach { add(StreamItem(it)) }
                }
            }
            28 -> {
                return (t as Club).remoteId
            }
            else -> {
                // Handles every type outside 0 to 28, such as 29; a null input passes the Int?
                // cast and still yields true.
                t as Int?
                return true
            }
        }
    }

    /**
     * Each field's type number must match a branch in call; changing a number changes which
     * mapping that field performs.
     */
    companion object {
        @JvmField val cursorName = ModelMapper(type = 0)
        @JvmField val nonEmptyListToSingle = ModelMapper(type = 1)
        @JvmField val firstClubMemberOfList = ModelMapper(type = 2)
        @JvmField val cursorExternalMemberId = ModelMapper(type = 3)
        @JvmField val firstMemberOfList = ModelMapper(type = 4)
        @JvmField val cursorClubMemberId = ModelMapper(type = 5)
        @JvmField val firstCustomHomeScreenSettings = ModelMapper(type = 6)
        @JvmField val firstFoodDefinition = ModelMapper(type = 7)
        @JvmField val intValue = ModelMapper(type = 8)
        @JvmField val firstFoodInstance = ModelMapper(type = 9)
        @JvmField val firstFoodPlan = ModelMapper(type = 10)
        @JvmField val firstSocialUpdate = ModelMapper(type = 11)
        @JvmField val zeroFromLong = ModelMapper(type = 12)
        @JvmField val zeroFromList = ModelMapper(type = 13)
        @JvmField val identitySingle = ModelMapper(type = 14)
        @JvmField val oneFromUnit = ModelMapper(type = 15)
        @JvmField val oneFromSecondUnit = ModelMapper(type = 16)
        @JvmField val activityInfoToActivities = ModelMapper(type = 17)
        @JvmField val activityInfoToActivity = ModelMapper(type = 18)
        @JvmField val firstRepsActivity = ModelMapper(type = 19)
        @JvmField val flattenedList = ModelMapper(type = 20)
        @JvmField val firstChallenge = ModelMapper(type = 21)
        @JvmField val firstScheduleEvent = ModelMapper(type = 22)
        @JvmField val firstGroup = ModelMapper(type = 23)
        @JvmField val cursorCount = ModelMapper(type = 24)
        @JvmField val zeroFromSomeList = ModelMapper(type = 25)
        @JvmField val trueFromList = ModelMapper(type = 26)
        @JvmField val streamItemsFromSocialUpdates = ModelMapper(type = 27)
        @JvmField val clubId = ModelMapper(type = 28)
        @JvmField val trueFromInteger = ModelMapper(type = 29)
    }
}
