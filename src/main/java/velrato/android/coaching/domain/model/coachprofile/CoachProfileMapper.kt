/*
 * Turns coach profile JSON from the API into CoachProfile entities, and turns a CoachProfile back
 * into the request body sent when it is saved. When reading, missing gender, skills and products
 * get defaults. When writing, the club id comes from the injected userDetails, and skills are sent
 * by their technical values.
 */
package velrato.android.coaching.domain.model.coachprofile

import velrato.android.coaching.domain.api.coachprofile.jsonmodel.CoachProfileJsonModel
import velrato.android.coaching.domain.api.coachprofile.requestbody.CoachProfileProductRequestBody
import velrato.android.coaching.domain.api.coachprofile.requestbody.CoachProfileRequestBody
import velrato.android.common.data.Gender
import velrato.android.common.data.Mapper
import velrato.android.common.domain.UserDetails
import java.util.Locale
import javax.inject.Inject

class CoachProfileMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<CoachProfileJsonModel, CoachProfile>, Mapper.JsonRequestBodyMapper<CoachProfileRequestBody, CoachProfile> {
    /**
     * This is field-injected, so calling toRequestBody on an instance built without injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userDetails: UserDetails

    override fun toEntities(jsonModels: List<CoachProfileJsonModel>): List<CoachProfile> {
        return jsonModels.map { fromJsonModel(it) }
    }

    override fun toEntity(jsonModelObject: CoachProfileJsonModel): CoachProfile = fromJsonModel(jsonModelObject)

    fun fromJsonModel(jsonModel: CoachProfileJsonModel): CoachProfile {
        // A gender initial that fromInitial cannot match becomes MALE.
        val gender = Gender.fromInitial(jsonModel.gender) ?: Gender.MALE
        // Unknown skill values are skipped
        val skills = jsonModel.skills?.mapNotNull {
            try {
                // Upper-casing with the English locale turns a value such as "yoga" into the YOGA
                // constant, whatever the device locale. An unmatched name makes valueOf throw, and
                // that entry is dropped.
                CoachSkill.valueOf(it.toUpperCase(Locale.ENGLISH))
            } catch (e: Exception) {
                null
            }
        }?.toMutableList() ?: ArrayList()
        val products = jsonModel.products?.map {
            // A price string that is not a number, such as "free", becomes a null price instead of
            // failing the whole profile.
            CoachProfileProduct(it.name, it.price?.toFloatOrNull(), it.currency_sign)
        }?.toMutableList() ?: ArrayList()

        return CoachProfile(
                jsonModel.user_id,
                jsonModel.member_id,
                jsonModel.first_name,
                jsonModel.last_name,
                jsonModel.job_title,
                jsonModel.image,
                gender,
                jsonModel.bio,
                jsonModel.phone,
                jsonModel.email,
                jsonModel.link,
                skills,
                products
        )
    }

    fun toRequestBody(coachProfile: CoachProfile): CoachProfileRequestBody {
        val clubId = userDetails.clubId
        val jobTitle = coachProfile.jobTitle
        // bio is asserted non-null, so saving a profile without a bio throws a
        // NullPointerException here.
        val bio = coachProfile.bio!!
        val phone = coachProfile.phone
        val email = coachProfile.email
        val link = coachProfile.link
        val thumbId = coachProfile.thumbId
        val skills = coachProfile.skills.map { it.technicalValue }
        val products = coachProfile.products.map {
            // Only the name and price are sent; the currency sign read from the API is not
            // included in the request.
            CoachProfileProductRequestBody(it.name, it.price)
        }

        return CoachProfileRequestBody(clubId, jobTitle, bio, phone, email, link, thumbId, skills, products)
    }
}
