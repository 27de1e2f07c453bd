package velrato.android.logging;

public final class BuildConfig {
}
