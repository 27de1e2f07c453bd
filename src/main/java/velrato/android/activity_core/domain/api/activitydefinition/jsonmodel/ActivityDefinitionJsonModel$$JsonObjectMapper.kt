/*
 * Reads and writes ActivityDefinitionJsonModel with Jackson's streaming parser and generator,
 * under LoganSquare's JsonMapper contract. parse checks that the parser is on an object and
 * creates one empty model. For each key it moves onto the value and hands it to parseField, which
 * sets the matching property and leaves unknown keys untouched. serialize walks the model in a
 * fixed key order. It always writes the Int, Long, Float and Boolean properties and name,
 * searchfield and url_id, but leaves out nullable strings, club_id and lists when they are null,
 * and a parsed model keeps its initial value for any key the input lacks.
 */
package velrato.android.activity_core.domain.api.activitydefinition.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import app.json.ArrayFieldWriter

class `ActivityDefinitionJsonModel$$JsonObjectMapper` : JsonMapper<ActivityDefinitionJsonModel>() {
    /**
     * Returns null instead of a model when the current value is not an object. A top-level array
     * is skipped whole by skipChildren, so the parser ends on its END_ARRAY, while a JSON null has
     * no children and stays the current token.
     */
    override fun parse(jp: JsonParser): ActivityDefinitionJsonModel? {
        var instance: ActivityDefinitionJsonModel? = ActivityDefinitionJsonModel()
        // A fresh parser has no current token yet, so one is read first; a parser already
        // positioned by an enclosing mapper keeps its token.
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        // Each pass starts on a FIELD_NAME: the name is saved, nextToken moves onto the value, and
        // parseField reads a scalar in place or an array up to its END_ARRAY.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance!!, fieldName, jp)
            // Skips any object or array value that parseField did not read, such as an unknown key
            // holding a nested object, so the next nextToken lands on the following FIELD_NAME
            // rather than inside that value; after a scalar or a fully read array it does nothing.
            jp.skipChildren()
        }
        return instance
    }

    /**
     * Called with the parser on the value for fieldName; a name with no branch leaves the instance
     * unchanged, and parse then skips the value.
     */
    override fun parseField(instance: ActivityDefinitionJsonModel, fieldName: String?, jp: JsonParser) {
        // Scalar branches use Jackson's getValueAs conversions, so a JSON null becomes 0, 0.0 or
        // false for number and boolean properties and null for strings. A double read for
        // avatar_scale, kiosk_rotation or met is narrowed to Float. Only club_id checks for
        // VALUE_NULL, so "club_id": null leaves clubId null while "club_id": 42 stores 42L;
        // without that check a null would be stored as 0.
        when (fieldName) {
            "addable" -> instance.addable = jp.valueAsInt
            "available_on_kiosk" -> instance.availableOnKiosk = jp.valueAsInt
            "avatar_scale" -> instance.avatarScale = jp.valueAsDouble.toFloat()
            "category" -> instance.category = jp.getValueAsString(null)
            "club_id" -> instance.clubId = if (jp.currentToken != JsonToken.VALUE_NULL) jp.valueAsLong
            else null
            "content_type" -> instance.contentType = jp.valueAsInt
            "order" -> instance.order = jp.valueAsInt
            "deleted" -> instance.deleted = jp.valueAsInt
            "description" -> instance.description = jp.getValueAsString(null)
            "difficulty" -> instance.difficulty = jp.valueAsInt
            "duration" -> instance.duration = jp.valueAsLong
            "equipment" -> instance.equipment = jp.getValueAsString(null)
            "equipment_keys" -> {
                // A string list is built only when the value is an array; any other value, JSON
                // null included, sets the property to null. The loop stops on END_ARRAY and leaves
                // the parser there, where skipChildren in parse does nothing.
                if (jp.currentToken == JsonToken.START_ARRAY) {
                    val list = ArrayList<String>()
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        // A JSON null element comes back as null from getValueAsString(null) and
                        // is added like any other entry.
                        val item = jp.getValueAsString(null)

                        list.add(item)
                    }
                    instance.equipmentKeys = list
                } else {
                    instance.equipmentKeys = null
                }
            }
            "external_content_id" -> instance.externalContentId = jp.getValueAsString(null)
            "gps_trackable" -> instance.gpsTrackable = jp.valueAsInt
            "has_distance" -> instance.hasDistance = jp.valueAsInt
            "id" -> instance.id = jp.valueAsLong
            "img" -> instance.img = jp.getValueAsString(null)
            "img_female" -> instance.imgFemale = jp.getValueAsString(null)
            "instructions" -> {
                // Same array rule as equipment_keys: for example ["Warm up", "Lift"] becomes a
                // two-entry list, and a plain string value sets instructions to null.
                if (jp.currentToken == JsonToken.START_ARRAY) {
                    val list = ArrayList<String>()
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        val item = jp.getValueAsString(null)

                        list.add(item)
                    }
                    instance.instructions = list
                } else {
                    instance.instructions = null
                }
            }
            "kiosk_rotation" -> instance.kioskRotation = jp.valueAsDouble.toFloat()
            "met" -> instance.met = jp.valueAsDouble.toFloat()
            "name" -> instance.name = jp.getValueAsString(null)
            "primary_muscle_groups" -> instance.primaryMuscleGroups = jp.getValueAsString(null)
            "primary_muscle_groups_keys" -> {
                if (jp.currentToken == JsonToken.START_ARRAY) {
                    val list = ArrayList<String>()
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        val item = jp.getValueAsString(null)

                        list.add(item)
                    }
                    instance.primaryMuscleGroupsKeys = list
                } else {
                    instance.primaryMuscleGroupsKeys = null
                }
            }
            "pro" -> instance.pro = jp.valueAsInt
            "read_only" -> instance.readOnly = jp.valueAsInt
            "reps" -> {
                // Integer arrays test each element for VALUE_NULL, so a null entry is stored as
                // null rather than the 0 that valueAsInt would give; for example [10, null, 12] is
                // stored as three entries, 10, null and 12.
                if (jp.currentToken == JsonToken.START_ARRAY) {
                    val list = ArrayList<Int?>()
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        val item = if (jp.currentToken == JsonToken.VALUE_NULL) null
                        else jp.valueAsInt

                        list.add(item)
                    }
                    // null entries are kept as they were read
                    instance.reps = list as MutableList<Int>
                } else {
                    instance.reps = null
                }
            }
            "rest_after_exercise" -> instance.restAfterExercise = jp.valueAsInt
            "rest_period" -> instance.restPeriod = jp.valueAsInt
            "rest_sets" -> {
                if (jp.currentToken == JsonToken.START_ARRAY) {
                    val list = ArrayList<Int?>()
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        val item = if (jp.currentToken == JsonToken.VALUE_NULL) null
                        else jp.valueAsInt

                        list.add(item)
                    }
                    instance.restSets = list as List<Int>
                } else {
                    instance.restSets = null
                }
            }
            "is_class" -> instance.isClass = jp.valueAsInt
            "searchfield" -> instance.searchfield = jp.getValueAsString(null)
            "secondary_muscle_groups" -> instance.secondaryMuscleGroups = jp.getValueAsString(null)
            "secondary_muscle_groups_keys" -> {
                if (jp.currentToken == JsonToken.START_ARRAY) {
                    val list = ArrayList<String>()
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        val item = jp.getValueAsString(null)

                        list.add(item)
                    }
                    instance.secondaryMuscleGroupsKeys = list
                } else {
                    instance.secondaryMuscleGroupsKeys = null
                }
            }
            "standing_animation" -> instance.standingAnimation = jp.valueAsInt
            "thumb" -> instance.thumb = jp.getValueAsString(null)
            "thumb_female" -> instance.thumbFemale = jp.getValueAsString(null)
            "time_based" -> instance.timeBased = jp.valueAsBoolean
            "time_reps" -> {
                if (jp.currentToken == JsonToken.START_ARRAY) {
                    val list = ArrayList<Int?>()
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        val item = if (jp.currentToken == JsonToken.VALUE_NULL) null
                        else jp.valueAsInt

                        list.add(item)
                    }
                    instance.timeReps = list as List<Int>
                } else {
                    instance.timeReps = null
                }
            }
            "type" -> instance.type = jp.valueAsInt
            "url_id" -> instance.urlId = jp.getValueAsString(null)
            "uses_weights" -> instance.usesWeights = jp.valueAsInt
            "video" -> instance.video = jp.getValueAsString(null)
            "video_female" -> instance.videoFemale = jp.getValueAsString(null)
            "yoga_exercise" -> instance.yogaExercise = jp.valueAsInt
            "youtube_id" -> instance.youtubeId = jp.getValueAsString(null)
            "youtube_id_female" -> instance.youtubeIdFemale = jp.getValueAsString(null)
        }
    }

    /**
     * Writes the properties under their JSON keys in a fixed order. With writeStartAndEnd false
     * the braces are left to the caller, so the fields can go into an object the caller has
     * already opened.
     */
    override fun serialize(
        objectToSerialize: ActivityDefinitionJsonModel,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        // Numeric and boolean properties are written every time, so a value never set in the model
        // goes out as its initial value, for example "addable": 0.
        val addable = objectToSerialize.addable
        jsonGenerator.writeFieldName("addable")
        jsonGenerator.writeNumber(addable)

        val availableOnKiosk = objectToSerialize.availableOnKiosk
        jsonGenerator.writeFieldName("available_on_kiosk")
        jsonGenerator.writeNumber(availableOnKiosk)

        val avatarScale = objectToSerialize.avatarScale
        jsonGenerator.writeFieldName("avatar_scale")
        jsonGenerator.writeNumber(avatarScale)

        val category = objectToSerialize.category
        // A nullable string is written only when it is set: a null category produces no category
        // key at all rather than "category": null, and parse then leaves the property null on the
        // way back.
        if (category != null) {

            jsonGenerator.writeStringField("category", category)
        }

        val clubId = objectToSerialize.clubId
        // club_id follows the same rule and matches the VALUE_NULL check in parseField: a null
        // clubId is left out on write and stays null on read.
        if (clubId != null) {
            jsonGenerator.writeFieldName("club_id")
            jsonGenerator.writeNumber(clubId)
        }

        val contentType = objectToSerialize.contentType
        jsonGenerator.writeFieldName("content_type")
        jsonGenerator.writeNumber(contentType)

        val order = objectToSerialize.order
        jsonGenerator.writeFieldName("order")
        jsonGenerator.writeNumber(order)

        val deleted = objectToSerialize.deleted
        jsonGenerator.writeFieldName("deleted")
        jsonGenerator.writeNumber(deleted)

        val description = objectToSerialize.description
        if (description != null) {

            jsonGenerator.writeStringField("description", description)
        }

        val difficulty = objectToSerialize.difficulty
        jsonGenerator.writeFieldName("difficulty")
        jsonGenerator.writeNumber(difficulty)

        val duration = objectToSerialize.duration
        jsonGenerator.writeFieldName("duration")
        jsonGenerator.writeNumber(duration)

        val equipment = objectToSerialize.equipment
        if (equipment != null) {

            jsonGenerator.writeStringField("equipment", equipment)
        }

        val equipmentKeys = objectToSerialize.equipmentKeys
        if (equipmentKeys != null) {
            // The helper receives the field name and the list and returns an iterator over it. The
            // elements are written here and the array is closed by the writeEndArray below, so the
            // helper has to leave the generator inside an open array.
            val iterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "equipment_keys", equipmentKeys)
            while (iterator.hasNext()) {
                val element = iterator.next()
                // Null elements are dropped, so a list read as ["a", null] is written back as
                // ["a"].
                if (element != null) {
                    jsonGenerator.writeString(element as String)
                }
            }
            jsonGenerator.writeEndArray()
        }

        val externalContentId = objectToSerialize.externalContentId
        if (externalContentId != null) {

            jsonGenerator.writeStringField("external_content_id", externalContentId)
        }

        val gpsTrackable = objectToSerialize.gpsTrackable
        jsonGenerator.writeFieldName("gps_trackable")
        jsonGenerator.writeNumber(gpsTrackable)

        val hasDistance = objectToSerialize.hasDistance
        jsonGenerator.writeFieldName("has_distance")
        jsonGenerator.writeNumber(hasDistance)

        val id = objectToSerialize.id
        jsonGenerator.writeFieldName("id")
        jsonGenerator.writeNumber(id)

        val img = objectToSerialize.img
        if (img != null) {

            jsonGenerator.writeStringField("img", img)
        }

        val imgFemale = objectToSerialize.imgFemale
        if (imgFemale != null) {

            jsonGenerator.writeStringField("img_female", imgFemale)
        }

        val instructions = objectToSerialize.instructions
        if (instructions != null) {
            val iterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "instructions", instructions)
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (element != null) {
                    jsonGenerator.writeString(element as String)
                }
            }
            jsonGenerator.writeEndArray()
        }

        val kioskRotation = objectToSerialize.kioskRotation
        jsonGenerator.writeFieldName("kiosk_rotation")
        jsonGenerator.writeNumber(kioskRotation)

        val met = objectToSerialize.met
        jsonGenerator.writeFieldName("met")
        jsonGenerator.writeNumber(met)

        val name = objectToSerialize.name


        // name has a non-null type and is written without a check, so it always appears, as an
        // empty string when it was never assigned.
        jsonGenerator.writeStringField("name", name)

        val primaryMuscleGroups = objectToSerialize.primaryMuscleGroups
        if (primaryMuscleGroups != null) {

            jsonGenerator.writeStringField("primary_muscle_groups", primaryMuscleGroups)
        }

        val primaryMuscleGroupsKeys = objectToSerialize.primaryMuscleGroupsKeys
        if (primaryMuscleGroupsKeys != null) {
            val iterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "primary_muscle_groups_keys",
                    primaryMuscleGroupsKeys)
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (element != null) {
                    jsonGenerator.writeString(element as String)
                }
            }
            jsonGenerator.writeEndArray()
        }

        val pro = objectToSerialize.pro
        jsonGenerator.writeFieldName("pro")
        jsonGenerator.writeNumber(pro)

        val readOnly = objectToSerialize.readOnly
        jsonGenerator.writeFieldName("read_only")
        jsonGenerator.writeNumber(readOnly)

        val reps = objectToSerialize.reps
        if (reps != null) {
            val iterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "reps", reps)
            while (iterator.hasNext()) {
                val element = iterator.next()
                // The null test drops null entries that parseField kept: reps read as [10, null,
                // 12] are written as [10, 12].
                if (element != null) {
                    jsonGenerator.writeNumber(element as Int)
                }
            }
            jsonGenerator.writeEndArray()
        }

        val restAfterExercise = objectToSerialize.restAfterExercise
        jsonGenerator.writeFieldName("rest_after_exercise")
        jsonGenerator.writeNumber(restAfterExercise)

        val restPeriod = objectToSerialize.restPeriod
        jsonGenerator.writeFieldName("rest_period")
        jsonGenerator.writeNumber(restPeriod)

        val restSets = objectToSerialize.restSets
        if (restSets != null) {
            val iterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "rest_sets", restSets)
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (element != null) {
                    jsonGenerator.writeNumber(element as Int)
                }
            }
            jsonGenerator.writeEndArray()
        }

        val isClass = objectToSerialize.isClass
        jsonGenerator.writeFieldName("is_class")
        jsonGenerator.writeNumber(isClass)

        val searchfield = objectToSerialize.searchfield


        // Like name, searchfield is non-null and always written, with "" as its initial value.
        jsonGenerator.writeStringField("searchfield", searchfield)

        val secondaryMuscleGroups = objectToSerialize.secondaryMuscleGroups
        if (secondaryMuscleGroups != null) {

            jsonGenerator.writeStringField("secondary_muscle_groups", secondaryMuscleGroups)
        }

        val secondaryMuscleGroupsKeys = objectToSerialize.secondaryMuscleGroupsKeys
        if (secondaryMuscleGroupsKeys != null) {
            val iterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "secondary_muscle_groups_keys",
                    secondaryMuscleGroupsKeys)
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (element != null) {
                    jsonGenerator.writeString(element as String)
                }
            }
            jsonGenerator.writeEndArray()
        }

        val standingAnimation = objectToSerialize.standingAnimation
        jsonGenerator.writeFieldName("standing_animation")
        jsonGenerator.writeNumber(standingAnimation)

        val thumb = objectToSerialize.thumb
        if (thumb != null) {

            jsonGenerator.writeStringField("thumb", thumb)
        }

        val thumbFemale = objectToSerialize.thumbFemale
        if (thumbFemale != null) {

            jsonGenerator.writeStringField("thumb_female", thumbFemale)
        }

        val timeBased = objectToSerialize.timeBased
        jsonGenerator.writeFieldName("time_based")
        // time_based is the only boolean key and is written as JSON true or false; parseField
        // reads it back with valueAsBoolean, where a JSON null becomes false.
        jsonGenerator.writeBoolean(timeBased)

        val timeReps = objectToSerialize.timeReps
        if (timeReps != null) {
            val iterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "time_reps", timeReps)
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (element != null) {
                    jsonGenerator.writeNumber(element as Int)
                }
            }
            jsonGenerator.writeEndArray()
        }

        val type = objectToSerialize.type
        jsonGenerator.writeFieldName("type")
        jsonGenerator.writeNumber(type)

        val urlId = objectToSerialize.urlId


        // url_id is also always written, as "" when never assigned.
        jsonGenerator.writeStringField("url_id", urlId)

        val usesWeights = objectToSerialize.usesWeights
        jsonGenerator.writeFieldName("uses_weights")
        jsonGenerator.writeNumber(usesWeights)

        val video = objectToSerialize.video
        if (video != null) {

            jsonGenerator.writeStringField("video", video)
        }

        val videoFemale = objectToSerialize.videoFemale
        if (videoFemale != null) {

            jsonGenerator.writeStringField("video_female", videoFemale)
        }

        val yogaExercise = objectToSerialize.yogaExercise
        jsonGenerator.writeFieldName("yoga_exercise")
        jsonGenerator.writeNumber(yogaExercise)

        val youtubeId = objectToSerialize.youtubeId
        if (youtubeId != null) {

            jsonGenerator.writeStringField("youtube_id", youtubeId)
        }

        val youtubeIdFemale = objectToSerialize.youtubeIdFemale
        if (youtubeIdFemale != null) {

            jsonGenerator.writeStringField("youtube_id_female", youtubeIdFemale)
        }
        // Closes the object only when this call opened it.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
