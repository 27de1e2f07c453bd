package velrato.android.common.data.unit

/**
 * Unit an [Energy] value is expressed in.
 */
enum class EnergyUnit {
    KCAL
}
