/*
 * Dagger module that keeps only the Context of the View given at construction.
 */
package velrato.android.common.injection.module

import android.content.Context
import android.view.View
import dagger.Module

@Module
class ViewModule(view: View) {
    @JvmField val context: Context = view.context
}
