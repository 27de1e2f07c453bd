package velrato.android.libraries.networking;

public final class BuildConfig {
}
