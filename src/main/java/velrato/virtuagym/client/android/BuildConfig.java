package velrato.virtuagym.client.android;

public final class BuildConfig {
}
