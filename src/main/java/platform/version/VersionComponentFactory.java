/*
 * Firebase component factory that produces an AutoValue_LibraryVersion, pairing a fixed library
 * name with a version worked out from the app's Context.
 */
package platform.version;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.RestrictedComponentContainer;
import com.google.firebase.platforminfo.AutoValue_LibraryVersion;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class VersionComponentFactory implements ComponentFactory {
    public final String libraryName;
    public final LibraryVersionComponent.VersionExtractor<Context> versionExtractor;

    public VersionComponentFactory(final String libraryName, final LibraryVersionComponent.VersionExtractor<Context> versionExtractor) {
        this.libraryName = libraryName;
        this.versionExtractor = versionExtractor;
    }

    @Override
    public final Object a(final ComponentContainer componentContainer) {
        // The container is cast to RestrictedComponentContainer and asked for Context.class; that
        // Context goes to versionExtractor.i, so the version is worked out again each time a is
        // called.
        return new AutoValue_LibraryVersion(libraryName, versionExtractor.i((Context) ((RestrictedComponentContainer) componentContainer).a(Context.class)));
    }
}
