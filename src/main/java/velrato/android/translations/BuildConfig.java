package velrato.android.translations;

public final class BuildConfig {
}
