/*
 * Converts club data between the server's ClubV0JsonModel, the Club domain object and a database
 * row. toEntity builds a Club from JSON. On the way it turns hex colours into ints, joins the
 * coordinates into one string, and then attaches a feature list and subscribed content. map
 * flattens a Club into ContentValues, and fromCursor rebuilds a Club from such a row, so the two
 * must agree on column names. fromCursor passes its Club arguments by position in the same order
 * as toEntity. clubFeatureMapper must be injected before toEntity is called.
 */
package velrato.android.common.domain.model.club

import android.content.ContentValues
import android.database.Cursor
import android.graphics.Color
import android.text.TextUtils
import com.bluelinelabs.logansquare.LoganSquare
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel
import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper
import velrato.android.common.domain.model.clubsubscribedcontent.SubscribedContent
import java.io.IOException
import javax.inject.Inject

/**
 * Implements both the JSON and the cursor contracts of Mapper, so one instance serves the network
 * path (toEntity, toEntities) and the database path (map, fromCursor).
 */
class ClubMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<ClubV0JsonModel, Club>, Mapper.CursorMapper<Club> {

    /**
     * Supplies the ClubFeatureList that toEntity fills; because it is lateinit, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var clubFeatureMapper: ClubFeatureMapper

    @Inject
    lateinit var clubSubscribedContentMapper: ClubSubscribedContentMapper

    /**
     * Keeps the input order, and an empty list gives an empty list.
     */
    override fun toEntities(jsonModels: List<ClubV0JsonModel>): List<Club> = jsonModels.map { toEntity(it) }

    /**
     * The club row as fromCursor reads it back; opening hours and services are stored as JSON
     * text, and a club without coach membership gets none of its columns.
     */
    fun map(club: Club): ContentValues {
        val values = ContentValues()
        values.put("id", club.remoteId)
        values.put("superclub_id", club.superclubId)
        values.put("url_id", club.urlId)
        values.put("name", club.name)
        values.put("facebook_page", club.facebookPage)
        values.put("pro_link", club.proLink)
        values.put("description", club.description)
        values.put("logo", club.logo)
        values.put("print_logo", club.printLogo)
        values.put("domain", club.domain)
        values.put("logobg", club.background)
        values.put("colour", club.color)
        values.put("gradient_start", club.gradientLight)
        values.put("gradient_end", club.gradientDark)
        values.put("info_link", club.clubInfoLink)
        values.put("android_application_id", club.androidAppId)
        values.put("ios_app_id", club.iosAppId)
        // Both serializations share one try block, so if the hours call throws, the services key
        // is never put either; fromCursor treats null or empty JSON text as an empty list.
        try {
            values.put("hours", LoganSquare.serialize(club.openingHours, ClubOpeningPeriodJsonModel::class.java))
            values.put("services", LoganSquare.serialize(club.services, ClubServiceJsonModel::class.java))
        } catch (e: IOException) {
            e.printStackTrace()
        }
        values.put("hours_notes", club.openingNotes)
        values.put("country_code", club.countryCode)
        values.put("currency_sign", club.currencySign)
        values.put("street_name", club.streetName)
        values.put("zipcode", club.zipCode)
        values.put("city", club.city)
        values.put("website", club.website)
        values.put("email", club.email)
        values.put("phone", club.phone)
        values.put("location", club.gpsLocation)
        values.put("accent_color", club.accentColor)
        values.put("formatted_address", club.formattedAddress)
        values.put("lang", club.lang)
        values.put("club_info_cover_image", club.clubInfoCoverImage)
        values.put("portal_group_id", club.portalGroupId)
        values.put("affiliate_shop_link", club.affiliateShopLink)
        values.put("is_nonfitness", club.isNonFitness)
        values.put("is_freemium_coaching", club.isFreemiumCoaching)
        // With no membership neither coach column is put. fromCursor only rebuilds a
        // CoachMembership when the type is non-empty and the limit is above zero, so such a row
        // reads back with a null membership.
        club.coachMembership?.let {
            values.put("coach_membership_type", it.typeName)
            values.put("coach_membership_max_clients", it.maxClients)
        }
        return values
    }

    override fun fromCursor(cursor: Cursor): Club {
        // These defaults are kept when a column is null or empty or when parsing throws
        // IOException. Each column has its own try block, so a bad hours value does not stop
        // services from being parsed.
        var openingPeriods: List<ClubOpeningPeriodJsonModel> = mutableListOf()
        var services: List<ClubServiceJsonModel> = mutableListOf()
        try {
            val openingPeriodsJson = CursorHelper.getString(cursor, "hours")
            if (!TextUtils.isEmpty(openingPeriodsJson)) {
                openingPeriods = LoganSquare.parseList(openingPeriodsJson, ClubOpeningPeriodJsonModel::class.java)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            val servicesJson = CursorHelper.getString(cursor, "services")
            if (!TextUtils.isEmpty(servicesJson)) {
                services = LoganSquare.parseList(servicesJson, ClubServiceJsonModel::class.java)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val clubCoachApp: CoachMembership?
        val coachSubscriptionType = CursorHelper.getString(cursor, "coach_membership_type")
        val coachSubscriptionClientLimitation = CursorHelper.getInt(cursor, "coach_membership_max_clients")
        // Same rule as toEntity: both a non-empty type and a positive limit are needed, so type
        // "x_v1_gold" with limit 0 gives null.
        if (!coachSubscriptionType.isNullOrEmpty() && coachSubscriptionClientLimitation > 0) {
            clubCoachApp = CoachMembership(coachSubscriptionType, coachSubscriptionClientLimitation)
        } else {
            clubCoachApp = null
        }

        // Arguments are positional and must follow the Club constructor in the same order as
        // toEntity. Each getString followed by !! throws NullPointerException on null, so rows
        // must carry url_id, name, domain, both app ids, country_code, street_name, location,
        // formatted_address and lang. features and subscribedContent are not set here.
        return Club(
                CursorHelper.getLong(cursor, "id"),
                CursorHelper.getLong(cursor, "superclub_id"),
                CursorHelper.getString(cursor, "url_id")!!,
                CursorHelper.getString(cursor, "name")!!,
                CursorHelper.getString(cursor, "facebook_page"),
                CursorHelper.getString(cursor, "pro_link"),
                CursorHelper.getString(cursor, "description"),
                CursorHelper.getString(cursor, "logo"),
                CursorHelper.getString(cursor, "print_logo"),
                CursorHelper.getString(cursor, "domain")!!,
                CursorHelper.getString(cursor, "logobg"),
                CursorHelper.getInt(cursor, "colour"),
                CursorHelper.getInt(cursor, "gradient_start"),
                CursorHelper.getInt(cursor, "gradient_end"),
                CursorHelper.getString(cursor, "info_link"),
                CursorHelper.getString(cursor, "android_application_id")!!,
                CursorHelper.getString(cursor, "ios_app_id")!!,
                openingPeriods,
                CursorHelper.getString(cursor, "hours_notes"),
                CursorHelper.getString(cursor, "country_code")!!,
                CursorHelper.getString(cursor, "currency_sign"),
                CursorHelper.getString(cursor, "street_name")!!,
                CursorHelper.getString(cursor, "zipcode"),
                CursorHelper.getString(cursor, "city"),
                CursorHelper.getString(cursor, "website"),
                CursorHelper.getString(cursor, "email"),
                CursorHelper.getString(cursor, "phone"),
                CursorHelper.getString(cursor, "location")!!,
                CursorHelper.getInt(cursor, "accent_color"),
                CursorHelper.getString(cursor, "formatted_address")!!,
                CursorHelper.getString(cursor, "lang")!!,
                CursorHelper.getString(cursor, "club_info_cover_image"),
                CursorHelper.getInt(cursor, "portal_group_id"),
                services,
                CursorHelper.getString(cursor, "affiliate_shop_link"),
                CursorHelper.getBoolean(cursor, "is_nonfitness"),
                CursorHelper.getBoolean(cursor, "is_freemium_coaching"),
                clubCoachApp
        )
    }

    /**
     * Builds the Club first and only then assigns features and subscribedContent, which are not
     * constructor arguments.
     */
    override fun toEntity(jsonModel: ClubV0JsonModel): Club {
        val coachApp: CoachMembership?
        val clubCoachApp = jsonModel.coach_app_membership
        // A membership needs both a non-empty type and max_clients above zero. Otherwise the club
        // gets null, which map then writes as no coach columns.
        if (clubCoachApp.type.isNotEmpty() && clubCoachApp.max_clients > 0) {
            coachApp = CoachMembership(clubCoachApp.type, clubCoachApp.max_clients)
        } else {
            coachApp = null
        }
        // Coordinates are joined with a comma and no space: lat 52.1 and lng 4.3 give "52.1,4.3",
        // the text that map stores under location.
        val gpsLocation = "${jsonModel.gps_location.lat},${jsonModel.gps_location.lng}"
        // Colours go through parseHexColor, so a null or malformed value becomes Color.BLACK
        // instead of throwing. A null currency_sign becomes an empty string.
        val club = Club(
                jsonModel.id.toLong(),
                jsonModel.superclub_id,
                jsonModel.url_id,
                jsonModel.name,
                jsonModel.fb_page,
                jsonModel.pro_link,
                jsonModel.description,
                jsonModel.logo,
                jsonModel.print_logo,
                jsonModel.domain,
                jsonModel.background,
                parseHexColor(jsonModel.color),
                parseHexColor(jsonModel.gradient_light),
                parseHexColor(jsonModel.gradient_dark),
                jsonModel.club_info_link,
                jsonModel.android_application_id,
                jsonModel.ios_app_id,
                jsonModel.opening_periods,
                jsonModel.opening_notes,
                jsonModel.country_code,
                jsonModel.currency_sign ?: "",
                jsonModel.street_name,
                jsonModel.zipcode,
                jsonModel.city,
                jsonModel.website,
                jsonModel.email,
                jsonModel.phone,
                gpsLocation,
                parseHexColor(jsonModel.accent_color),
                jsonModel.formatted_address,
                jsonModel.lang,
                jsonModel.club_info_cover_image,
                jsonModel.portal_group_id,
                jsonModel.services,
                jsonModel.affiliate_shop_link,
                jsonModel.nonfitness,
                jsonModel.freemium_coaching,
                coachApp)

        // Set the features.
        val clubFeatureList = clubFeatureMapper.ClubFeatureList(jsonModel.id)
        // The list is keyed by the JSON id. It is filled with one addFeature call per option, each
        // taking the server flag as it is except where noted below.
        val clubFeatures = jsonModel.features
        clubFeatureList.addFeature(ClubFeatureOption.QR_CODES, clubFeatures.enable_qrcodes)
        clubFeatureList.addFeature(ClubFeatureOption.COMMUNITY, clubFeatures.enable_community)
        clubFeatureList.addFeature(ClubFeatureOption.CHALLENGES, clubFeatures.enable_challenges)
        clubFeatureList.addFeature(ClubFeatureOption.PROGRESS_TRACKER, clubFeatures.enable_progress_tracker)
        clubFeatureList.addFeature(ClubFeatureOption.ACTIVITY_CALENDAR, clubFeatures.enable_activity_calendar)
        clubFeatureList.addFeature(ClubFeatureOption.TRAINING, clubFeatures.enable_training)
        clubFeatureList.addFeature(ClubFeatureOption.CLUB_PLANS, clubFeatures.enable_club_plans)
        clubFeatureList.addFeature(ClubFeatureOption.PLATFORM_PLANS, clubFeatures.enable_platform_plans)
        clubFeatureList.addFeature(ClubFeatureOption.PLAN_CREATION, clubFeatures.enable_plan_creation)
        clubFeatureList.addFeature(ClubFeatureOption.CUSTOM_HOME_SCREEN, clubFeatures.enable_custom_homescreen)
        clubFeatureList.addFeature(ClubFeatureOption.COACHES_COACH_ALL, clubFeatures.enable_coaches_coach_all)
        clubFeatureList.addFeature(ClubFeatureOption.NUTRITION, clubFeatures.enable_nutrition)
        clubFeatureList.addFeature(ClubFeatureOption.EXTRA_CALORIES, clubFeatures.enable_extra_calories)
        // CLUB_FINDER is driven by the enable_priderel flag.
        clubFeatureList.addFeature(ClubFeatureOption.CLUB_FINDER, clubFeatures.enable_priderel)
        clubFeatureList.addFeature(ClubFeatureOption.TOUCH_APP, clubFeatures.enable_touch_app)
        clubFeatureList.addFeature(ClubFeatureOption.COACH_FINDER, clubFeatures.enable_coach_finder)
        clubFeatureList.addFeature(ClubFeatureOption.QUESTIONNAIRES, clubFeatures.enable_questionnaires)
        clubFeatureList.addFeature(ClubFeatureOption.VIEW_CREDITS, clubFeatures.clients_can_view_credits)
        clubFeatureList.addFeature(ClubFeatureOption.ADMINISTRATION_MODULE, clubFeatures.enable_administration_module)
        clubFeatureList.addFeature(ClubFeatureOption.SCHEDULE, clubFeatures.enable_schedule)
        clubFeatureList.addFeature(ClubFeatureOption.CUSTOM_GOALS, clubFeatures.enable_custom_goals)
        clubFeatureList.addFeature(ClubFeatureOption.ACCOUNT_INFO, clubFeatures.feature_club_account_info)
        clubFeatureList.addFeature(ClubFeatureOption.HABITS, clubFeatures.enable_habits)
        // Inverted: the server flag hides personal info in app intake, so this feature is on only
        // when the flag is false.
        clubFeatureList.addFeature(ClubFeatureOption.APP_INTAKE_PERSONAL_INFO, clubFeatures.hide_app_intake_personal_info.not())
        clubFeatureList.addFeature(ClubFeatureOption.HIDE_GENDER, clubFeatures.hide_all_gender_options)
        clubFeatureList.addFeature(ClubFeatureOption.FITNESS_ON_DEMAND, clubFeatures.enable_fitness_on_demand)
        clubFeatureList.addFeature(ClubFeatureOption.FITNESS_ON_DEMAND_FOR_NON_PRO_USERS, clubFeatures.enable_fitness_on_demand_for_non_pro_users)
        clubFeatureList.addFeature(ClubFeatureOption.MINDVIBE, clubFeatures.enable_mindvibe)
        clubFeatureList.addFeature(ClubFeatureOption.CLASS_SCHEDULE_DAY_VIEW, clubFeatures.enable_class_schedule_day_view)
        clubFeatureList.addFeature(ClubFeatureOption.VIDEO_WORKOUTS, clubFeatures.enable_video_service)

        // For enabled devices just check to see if the enabled devices array contains this model's name
        val enabledDevices = jsonModel.enabled_devices
        // Each device option is true only when its exact name appears in enabled_devices. An empty
        // array sets all four to false, the same result contains would give.
        if (!enabledDevices.isEmpty()) {
            clubFeatureList.addFeature(ClubFeatureOption.NEO_HEALTH_ONYX, enabledDevices.contains("neo_health_onyx"))
            clubFeatureList.addFeature(ClubFeatureOption.NEO_HEALTH_ONYX_SE, enabledDevices.contains("neo_health_onyx_se"))
            clubFeatureList.addFeature(ClubFeatureOption.NEO_HEALTH_GO, enabledDevices.contains("neo_health_go"))
            clubFeatureList.addFeature(ClubFeatureOption.NEO_HEALTH_PULSE, enabledDevices.contains("neo_health_pulse"))
        } else {
            clubFeatureList.addFeature(ClubFeatureOption.NEO_HEALTH_ONYX, false)
            clubFeatureList.addFeature(ClubFeatureOption.NEO_HEALTH_ONYX_SE, false)
            clubFeatureList.addFeature(ClubFeatureOption.NEO_HEALTH_GO, false)
            clubFeatureList.addFeature(ClubFeatureOption.NEO_HEALTH_PULSE, false)
        }

        // Assigned after construction. map writes no features column, so a Club read back through
        // fromCursor does not get features from this mapper.
        club.features = clubFeatureList

        // Set the subscribed content, one entry per content type
        val subscribedContents = jsonModel.subscribed_content
        val userClubRelationId = jsonModel.id

        // One SubscribedContent per content type: entries with 2 and 3 content types yield 5
        // items, and an entry with none yields nothing. Each item pairs this club's id, as the
        // relation id, with the entry's own club_id.
        val subscribedContentList = subscribedContents.flatMap {
            it.content_types.map { contentType ->
                SubscribedContent(userClubRelationId.toLong(), it.club_id, contentType)
            }
        }
        club.subscribedContent = subscribedContentList

        return club
    }

    /**
     * The colour of a club can be a null object in the json, so parsing it may fail.
     *
     * @param color the club hex colour
     * @return the colour as an integer; if an exception occurs, black is returned.
     */
    fun parseHexColor(color: String?): Int {
        // Any exception, including IllegalArgumentException from Color.parseColor, falls through
        // to black.
        return try {
            var colorString = color
            // A three-character value is expanded per digit: "f0a" becomes
            // "ff00aa" and then "#ff00aa".
            if (colorString?.length == 3) {
                colorString = colorString.map { "$it$it" }.joinToString("")
            }
            // A null input skips expansion and becomes "#null", which parseColor rejects, so null
            // yields black. A value already starting with # is passed on unchanged, so "#abc"
            // (length 4) is not expanded and is also rejected, since parseColor takes six or eight
            // hex digits after #.
            Color.parseColor(when (colorString?.startsWith("#")) {
                true -> colorString
                else -> "#".plus(colorString)
            })
        } catch (e: Exception) {
            Color.BLACK
        }

    }
}
