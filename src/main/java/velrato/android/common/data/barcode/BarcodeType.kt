package velrato.android.common.data.barcode

/**
 * fromId scans the values in order and throws IllegalArgumentException for an unknown id;
 * "code_39" gives CODE_39.
 */
enum class BarcodeType(val id: String) {
    CODE_39("code_39");

    companion object {

        @JvmStatic fun fromId(id: String) = findById(id)

        private fun findById(id: String): BarcodeType {
            values().forEach {
                if (it.id == id) {
                    return it
                }
            }
            throw IllegalArgumentException("Barcode type not supported for id : " + id)
        }
    }

}
