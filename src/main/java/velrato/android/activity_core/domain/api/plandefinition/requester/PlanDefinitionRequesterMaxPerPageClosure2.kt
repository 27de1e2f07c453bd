package velrato.android.activity_core.domain.api.plandefinition.requester

import velrato.android.common.VelratoAppBase

// Page size: smaller for ".unieksporten" package builds.
object PlanDefinitionRequesterMaxPerPageClosure2 : () -> Int {
    override fun invoke(): Int {
        // Builds whose package name ends in ".unieksporten" get 25 results per page, and all
        // others get 150.
        return if (VelratoAppBase.instance.packageName.endsWith(".unieksporten")) 25 else 150
    }
}
