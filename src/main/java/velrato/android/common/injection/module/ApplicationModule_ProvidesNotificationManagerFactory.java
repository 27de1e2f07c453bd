/*
 * Supplies the notification manager to Dagger; each get() call looks it up again through the
 * module's context, so no manager is cached here.
 */
package velrato.android.common.injection.module;

import android.content.Context;
import android.app.NotificationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

/**
 * Dagger factory that looks up the notification manager from ApplicationModule's context.
 */
@DaggerGenerated
public final class ApplicationModule_ProvidesNotificationManagerFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvidesNotificationManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    NotificationManager service = (NotificationManager) module.context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Fails with NullPointerException, carrying the message shown, when the lookup returns null.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
