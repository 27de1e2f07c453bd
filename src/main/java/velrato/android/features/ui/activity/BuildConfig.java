package velrato.android.features.ui.activity;

public final class BuildConfig {
}
