package velrato.android.coaching;

public final class BuildConfig {
}
