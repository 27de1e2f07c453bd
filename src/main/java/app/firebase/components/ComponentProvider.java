/*
 * Builds one object per get() call, chosen by which constructor made the instance. A FirebaseApp
 * with a Context yields a new DataCollectionConfigStorage. A ComponentRuntime with a Component
 * yields whatever component.e.a returns for a new RestrictedComponentContainer wrapping both. The
 * two Object fields keep the constructor arguments untyped, and the type tag tells get() how to
 * cast them back.
 */
package app.firebase.components;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.RestrictedComponentContainer;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

import java.util.Objects;

public final class ComponentProvider implements Provider {

    /**
     * 0 for the FirebaseApp form and 1 for the ComponentRuntime form; it is final, so the branch
     * in get() never changes after construction.
     */
    public final int type;
    public final Object primary;
    public final Object secondary;

    public ComponentProvider(FirebaseApp app, Context context) {
        this.type = 0;
        this.primary = app;
        this.secondary = context;
    }

    public ComponentProvider(ComponentRuntime primary, Component secondary) {
        this.type = 1;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                FirebaseApp app = (FirebaseApp) this.primary;
                Context context = (Context) this.secondary;
                // Reads the static field so FirebaseApp is initialized first.
                Object lock = FirebaseApp.i;
                return new DataCollectionConfigStorage(context, app.c(), app.d.a(Publisher.class));
        }
        ComponentRuntime componentRuntime = (ComponentRuntime) this.primary;
        Component component = (Component) this.secondary;
        // Reads the static field so ComponentRuntime is initialized first.
        final int i = ComponentRuntime.g;
        // A null runtime fails here with NullPointerException before any container is built.
        Objects.requireNonNull(componentRuntime);
        return component.e.a(new RestrictedComponentContainer(component, componentRuntime));
    }
}
