package velrato.android.features.achievements;

public final class BuildConfig {
}
