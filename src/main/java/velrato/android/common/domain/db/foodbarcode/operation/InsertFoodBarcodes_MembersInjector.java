/*
 * Dagger-generated MembersInjector for InsertFoodBarcodes, which Dagger calls with an existing
 * instance to fill its injected members after construction.
 */
package velrato.android.common.domain.db.foodbarcode.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class InsertFoodBarcodes_MembersInjector implements MembersInjector<InsertFoodBarcodes> {
  @Override
  public void injectMembers(InsertFoodBarcodes desiredObject) {
    throw null;
  }
}
