/*
 * Dagger members injector for ContactRetriever; injectMembers throws NullPointerException on every
 * call and sets no fields.
 */
package velrato.android.common.data.contact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ContactRetriever_MembersInjector implements MembersInjector<ContactRetriever> {
  @Override
  public void injectMembers(ContactRetriever instance) {
    throw new NullPointerException();
  }
}
