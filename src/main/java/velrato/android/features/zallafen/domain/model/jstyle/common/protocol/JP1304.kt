/*
 * Open subclass of JStyleProtocol whose only addition is an empty companion object.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.protocol

open class JP1304() : JStyleProtocol() {

    companion object {}
}
