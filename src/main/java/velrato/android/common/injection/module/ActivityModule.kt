/*
 * Dagger module that holds the FragmentActivity for activity-scoped factories to read.
 */
package velrato.android.common.injection.module

import androidx.fragment.app.FragmentActivity
import dagger.Module

@Module
class ActivityModule(@JvmField val activity: FragmentActivity) {

}
