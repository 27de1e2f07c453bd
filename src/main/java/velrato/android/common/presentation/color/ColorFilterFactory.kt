/*
 * An empty class that the injector can build with no arguments.
 */
package velrato.android.common.presentation.color

import javax.inject.Inject

class ColorFilterFactory @Inject constructor()
