/*
 * Supplies ActivateClientBus to Dagger; get() builds a new bus with a no-argument constructor on
 * every call, so separate calls never share one instance.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivateClientBus_Factory implements Factory<ActivateClientBus> {
	@Override
	public ActivateClientBus get() {
		return new ActivateClientBus();
	}

	public static final class InstanceHolder {
	}
}
