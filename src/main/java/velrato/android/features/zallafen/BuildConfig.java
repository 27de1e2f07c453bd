package velrato.android.features.zallafen;

public final class BuildConfig {
}
