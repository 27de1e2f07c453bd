/*
 * Opens the member invite signup page in a web view through an autologin URL built for a relative
 * path. The path joins the selected client's member id from prefs with the activation key from the
 * launching intent. When the web view starts loading a page outside that signup path, the activity
 * returns RESULT_OK and finishes. Injection happens in setupContent, and both injected fields are
 * used after it.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.activate

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.url.AutologinUrlGenerator
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.screen.webpage.view.WebViewFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FragmentWrapperActivity
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class ActivateCoachClientWebViewActivity : FragmentWrapperActivity() {

    @Inject lateinit var keyboardHelper: AdjustResizeKeyboardHelper
    @Inject lateinit var autologinUrlGenerator: AutologinUrlGenerator

    override fun createFragment(): Fragment {
        // Example: member id 42 and key abc give /signup/invite/42-abc. A missing member id reads
        // as 0, and a missing extra is written into the path as null.
        val relativeUrl = "/signup/invite/${VelratoAppBase.prefs.getInt("selected_coach_client.member_id", 0).toLong()}-${intent.getStringExtra("extra_activation_key")}"
        return WebViewAuthFragment.newInstance(getString(R.string.activate_manually), autologinUrlGenerator.buildAutologinUrl(relativeUrl)).apply {
            setOnPageStartedListener(object : WebViewFragment.OnPageStartedListener {
                override fun onPageStarted(url: String) {
                    // Leaving the invite signup page means the activation is done
                    if (!url.contains("signup") || !url.contains("invite")) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            })
        }
    }

    override fun setupContent() {
        // Fills keyboardHelper and autologinUrlGenerator, which onCreate and createFragment rely
        // on.
        Injector.getActivityComponent(this).injectActivateCoachClientWebViewActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayCancel(toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        keyboardHelper.attach(this)
    }

    companion object
}
