/*
 * Dagger factory that builds a ResourceRetrieverImpl over the context of the stored application
 * module. get() delegates to the static method, so each call makes a new retriever.
 */
package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.resource.ResourceRetrieverImpl;

@DaggerGenerated
public final class ApplicationModule_ProvidesResourceRetrieverFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvidesResourceRetrieverFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * The static form lets callers build the retriever from any module instance without holding a
   * factory object.
   */
  public static ResourceRetriever providesResourceRetriever(ApplicationModule instance) {
    return new ResourceRetrieverImpl(instance.context);
  }

  @Override
  public Object get() {
    return providesResourceRetriever(module);
  }
}
