package app.activitydefinition

// second only names the result for the null check on it
fun appendAndGet(sb: StringBuilder, first: String, second: String): String {
    // Only first is appended; second is never read in this body.
    sb.append(first)
    return sb.toString()
}
