/*
 * Dagger Factory that supplies PlanDefinitionEquipmentRepository through its no-argument
 * constructor.
 */
package velrato.android.activity_core.domain.db.plandefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PlanDefinitionEquipmentRepository_Factory implements Factory<PlanDefinitionEquipmentRepository> {
  @Override
  public PlanDefinitionEquipmentRepository get() {
    // A new repository is built on every call, so separate callers each receive their own object
    // rather than a shared one.
    return new PlanDefinitionEquipmentRepository();
  }

  public static final class InstanceHolder {
  }
}
