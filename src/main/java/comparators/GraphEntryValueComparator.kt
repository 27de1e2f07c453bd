package comparators

import android.net.wifi.WifiConfiguration

/**
 * Orders saved wifi configurations by priority, lowest first, so renumbering keeps their order.
 */
class GraphEntryValueComparator private constructor() : Comparator<WifiConfiguration> {
    override fun compare(first: WifiConfiguration, second: WifiConfiguration): Int =
        first.priority.compareTo(second.priority)

    companion object {
        @JvmField
        val instance = GraphEntryValueComparator()
    }
}
