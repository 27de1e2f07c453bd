package velrato.android.features.common;

public final class BuildConfig {
}
