/*
 * Dagger Factory for CoachUserProfilePresenter; get() is the provider a component invokes when
 * this coach profile presenter is requested, beginning with its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachUserProfilePresenter_Factory implements Factory<CoachUserProfilePresenter> {
	@Override
	public CoachUserProfilePresenter get() {
		new CoachUserProfilePresenter();
		throw null;
	}
}
