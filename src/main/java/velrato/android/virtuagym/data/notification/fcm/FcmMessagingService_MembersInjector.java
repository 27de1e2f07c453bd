/*
 * A Dagger members injector for FcmMessagingService whose injectMembers ends by throwing a
 * NullPointerException through throw null.
 */
package velrato.android.virtuagym.data.notification.fcm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FcmMessagingService_MembersInjector implements MembersInjector<FcmMessagingService> {

    @Override
    public void injectMembers(FcmMessagingService fcmMessagingService) {
        throw null;
    }
}
