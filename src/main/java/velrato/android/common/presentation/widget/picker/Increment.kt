package velrato.android.common.presentation.widget.picker

class Increment(val increment: Float, val format: String) {

    companion object {

        @JvmStatic
        fun one() : Increment {
            return ofValue(1.0f)
        }

        @SuppressWarnings("magicnumber")
        fun ofTenth() : Increment {
            return ofValue(0.1f)
        }

        /**
         * The digit count comes from the float's text form, so 0.25 gives "%.2f" and 2.0 gives
         * "%.0f".
         */
        /** Steps of one whole unit. */
        @JvmStatic
        fun wholeNumber(): Increment = one()

        @JvmStatic
        fun single(): Increment = one()

        /** The step used when a metric defines none: one whole unit. */
        @JvmStatic
        fun createDefault(): Increment = one()

        @JvmStatic
        fun getDefault(): Increment = createDefault()

        /** Steps of a tenth, e.g. for distances. */
        @JvmStatic
        fun decimal(): Increment = ofTenth()

        /** Weights are picked in steps of 0.1 kg or lbs. */
        @JvmStatic
        fun forWeight(): Increment = ofTenth()

        @JvmStatic
        fun from(input: Float): Increment = ofValue(input)

        @JvmStatic
        fun create(input: Float): Increment = ofValue(input)

        fun ofValue(input: Float): Increment {
            val fractionDigitsCount = if (input % 1.0 != 0.0) {
                input.toString().split("\\.".toRegex())[1].length
            } else {
                0
            }
            return Increment(input, "%." + fractionDigitsCount + "f")
        }

    }
}
