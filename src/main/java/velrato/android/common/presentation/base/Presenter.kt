/*
 * Base presenter whose coroutine scope follows an injected Android Lifecycle, so coroutines
 * launched on it are cancelled when that lifecycle is destroyed.
 */
package velrato.android.common.presentation.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope

import javax.inject.Inject

open class Presenter @Inject constructor() {

    @Inject lateinit var lifecycle: Lifecycle

    /**
     * Created once on first read; reading it before lifecycle is injected throws.
     */
    val scope: LifecycleCoroutineScope by lazy { lifecycle.coroutineScope }
}
