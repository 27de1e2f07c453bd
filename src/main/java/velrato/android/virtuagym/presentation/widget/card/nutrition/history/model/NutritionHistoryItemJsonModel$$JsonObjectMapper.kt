package velrato.android.virtuagym.presentation.widget.card.nutrition.history.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `NutritionHistoryItemJsonModel$$JsonObjectMapper` : JsonMapper<NutritionHistoryItemJsonModel>() {

    override fun parse(jp: JsonParser): NutritionHistoryItemJsonModel? {
        val instance = NutritionHistoryItemJsonModel()
        // With no current token yet, advance once so the START_OBJECT check sees the first token.
        if (jp.f() == null) {
            jp.z()
        }
        // A non-object value is skipped as a whole and yields null instead of a partial instance.
        if (jp.f() !== JsonToken.START_OBJECT) {
            jp.A()
            return null
        }
        // Each loop reads a name, steps onto its value, fills the field, then skips any nested
        // value so unknown keys never derail the loop.
        while (jp.z() !== JsonToken.END_OBJECT) {
            val fieldName = jp.e()
            jp.z()
            parseField(instance, fieldName, jp)
            jp.A()
        }
        return instance
    }

    /**
     * Unknown field names are ignored, leaving that property at its default.
     */
    override fun parseField(objectInstance: NutritionHistoryItemJsonModel, fieldName: String, jp: JsonParser) {
        if ("calories_perc".equals(fieldName)) {
            objectInstance.caloriesPerc = jp.t()
        } else if ("carbs_perc".equals(fieldName)) {
            objectInstance.carbsPerc = jp.t()
        } else if ("date".equals(fieldName)) {
            objectInstance.date = jp.x(null)
        } else if ("fats_perc".equals(fieldName)) {
            objectInstance.fatsPerc = jp.t()
        } else if ("proteins_perc".equals(fieldName)) {
            objectInstance.proteinsPerc = jp.t()
        }
    }

    /**
     * writeStartAndEnd is false when the caller already opened the enclosing object.
     */
    override fun serialize(objectInstance: NutritionHistoryItemJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.n()
        }
        jsonGenerator.d("calories_perc")
        jsonGenerator.h(objectInstance.caloriesPerc)
        jsonGenerator.d("carbs_perc")
        jsonGenerator.h(objectInstance.carbsPerc)
        // Only date is guarded; the Int fields are always written.
        if (objectInstance.date != null) {
            jsonGenerator.p("date", objectInstance.date)
        }
        jsonGenerator.d("fats_perc")
        jsonGenerator.h(objectInstance.fatsPerc)
        jsonGenerator.d("proteins_perc")
        jsonGenerator.h(objectInstance.proteinsPerc)
        if (writeStartAndEnd) {
            jsonGenerator.c()
        }
    }
}
