/*
 * Hides the given content view and returns the fragment's root view, which is null while the
 * fragment has no view.
 */
package activityplayer

import android.view.View

import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragment

object PlayerViewHelper {
    @JvmStatic
    fun resolveFragmentView(view: View, description: String?, content: View, fragment: ActivityPlayerPageFragment): View? {
        // Content is hidden even when fragment.view turns out to be null.
        UIExtensionsUtils.hide(content)
        return fragment.view;
    }
}
