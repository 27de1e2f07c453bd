/*
 * Splits input around each match of the regex str, keeping at most i parts; 0 means no limit.
 */
package app.activitydefinition;

import java.util.List;

import kotlin.text.Regex;

public final class StringSplitKt {
    public static List findAllMatches(String str, String input, int i) {
        return new Regex(str).split(input, i);
    }
}
