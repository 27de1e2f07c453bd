/*
 * A Dagger members injector for Virtuagym whose injectMembers ends by throwing a
 * NullPointerException through throw null.
 */
package velrato.android.virtuagym;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class Virtuagym_MembersInjector implements MembersInjector<Virtuagym> {

    @Override
    public void injectMembers(Virtuagym virtuagym) {
        throw null;
    }
}
