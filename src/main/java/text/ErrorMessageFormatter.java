package text;

public final class ErrorMessageFormatter {
    /**
     * The message followed by the value it is about; a null value reads "null".
     */
    public static String format(String message, String value) {
        return message + value;
    }
}
