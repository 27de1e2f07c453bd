package velrato.android.vg_oauth;

public final class BuildConfig {
}
