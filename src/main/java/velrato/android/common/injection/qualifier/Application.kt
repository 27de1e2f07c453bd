package velrato.android.common.injection.qualifier

import javax.inject.Qualifier

/**
 * A qualifier annotation to always inject the Application context.
 */
@Qualifier
annotation class Application
