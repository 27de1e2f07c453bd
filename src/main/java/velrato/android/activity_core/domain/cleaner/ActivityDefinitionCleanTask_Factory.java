/*
 * Dagger factory for ActivityDefinitionCleanTask whose get throws NullPointerException at once and
 * creates nothing.
 */
package velrato.android.activity_core.domain.cleaner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDefinitionCleanTask_Factory implements Factory {
    @Override
    public Object get() {
        throw new NullPointerException();
    }
}
