/*
 * Exposes the manager's app update info task as a suspending call that returns AppUpdateInfo.
 */
package com.google.android.play.core.ktx

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

internal suspend inline fun AppUpdateManager.requestAppUpdateInfo(): AppUpdateInfo =
  runTask(appUpdateInfo)
