/*
 * Dagger factory for ContactRetriever; each get call throws NullPointerException and returns no
 * instance.
 */
package velrato.android.common.data.contact;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ContactRetriever_Factory implements Factory<ContactRetriever> {

  @Override
  public ContactRetriever get() {
    throw new NullPointerException();
  }
}
