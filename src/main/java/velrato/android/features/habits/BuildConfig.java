package velrato.android.features.habits;

public final class BuildConfig {
}
