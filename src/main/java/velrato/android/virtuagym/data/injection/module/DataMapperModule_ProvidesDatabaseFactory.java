/*
 * A Dagger factory whose get always throws a NullPointerException, since
 * Objects.requireNonNull(null) fails before throw null is reached.
 */
package velrato.android.virtuagym.data.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

@DaggerGenerated
public final class DataMapperModule_ProvidesDatabaseFactory implements Factory {

    @Override // javax.inject.Provider
    public Object get() {
        Objects.requireNonNull(null);
        throw null;
    }
}
