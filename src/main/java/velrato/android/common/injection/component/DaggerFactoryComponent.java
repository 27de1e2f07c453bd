/*
 * Implements FactoryComponent with no members and an empty nested Builder.
 */
package velrato.android.common.injection.component;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerFactoryComponent implements FactoryComponent {

  public static final class Builder {
  }
}
