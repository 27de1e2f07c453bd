/*
 * Builds a single-fragment screen in onCreate. It inflates layoutResId, lets the subclass set up
 * content and binds the toolbar as the action bar. It then places the fragment from createFragment
 * into the content container.
 */
package velrato.android.virtuagym.presentation.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Base activity class for activities only providing a single fragment.
 */
@Deprecated("")
abstract class FragmentWrapperActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState keeps saved fragment state from being
        // restored, so a new fragment is created every time.
        super.onCreate(null)
        setContentView(layoutResId)

        setupContent()
        setupToolbar()
        if (!fullscreen) setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        val transaction = supportFragmentManager.beginTransaction()

        // createFragment must return non-null; a null result throws here.
        transaction.replace(androidx.mediarouter.R.id.content, createFragment()!!)
        transaction.commit()
    }

    abstract fun createFragment(): Fragment?

    abstract fun setupContent()

    /**
     * Assigns toolbar, which BaseFragmentActivity.onResume reads when fullscreen is false.
     */
    open fun setupToolbar() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
        actionBar.setHomeButtonEnabled(true)
    }

    open val layoutResId: Int
        get() = R.layout.activity_fragment_wrapper
}
