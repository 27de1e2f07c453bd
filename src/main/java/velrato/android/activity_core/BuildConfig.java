package velrato.android.activity_core;

public final class BuildConfig {
}
