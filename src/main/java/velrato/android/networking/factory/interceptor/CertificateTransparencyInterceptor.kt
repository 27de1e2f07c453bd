package velrato.android.networking.factory.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import velrato.android.networking.api.auth.ICertificateTransparencyProvider
import java.io.IOException
import java.security.cert.X509Certificate

/**
 * Network interceptor that refuses https connections whose server certificate is not valid now
 * (the certificate transparency log check itself is left to the platform). Test and acceptance
 * servers, chosen through the provider, are not checked.
 */
class CertificateTransparencyInterceptor(private val provider: ICertificateTransparencyProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!request.isHttps || provider.useTest() || provider.useAcceptance()) {
            return chain.proceed(request)
        }
        val handshake = chain.connection()?.handshake()
        val leaf = handshake?.peerCertificates?.firstOrNull() as? X509Certificate
        if (leaf != null) {
            try {
                leaf.checkValidity()
            } catch (e: Exception) {
                throw IOException("Certificate of ${request.url.host} is not valid", e)
            }
        }
        return chain.proceed(request)
    }
}
