/*
 * Dagger module that carries the accent, primary and primary dark colors given at construction,
 * and declares no providers itself.
 */
package velrato.android.common.injection.module

import dagger.Module
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.branding.PrimaryDarkColor

@Module
class BrandingModule(
    val accentColor: AccentColor,
    val primaryColor: PrimaryColor,
    val primaryDarkColor: PrimaryDarkColor
) {

}
