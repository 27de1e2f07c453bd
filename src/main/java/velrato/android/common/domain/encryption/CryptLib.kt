package velrato.android.common.domain.encryption

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts text sent for a club (member connect data, check-in QR content) with a key made from
 * the club id: AES-256 in CBC mode with PKCS5 padding, a fresh random 16 byte IV per message, and
 * the result as Base64 (no line breaks) of IV followed by cipher text.
 *
 * The constructor fails when the platform has no such cipher; the injector then hands out null.
 */
class CryptLib {

    private val cipher: Cipher = Cipher.getInstance(TRANSFORMATION)
    private val random = SecureRandom()

    /**
     * The key for a club: the first 32 hex digits of the SHA-256 of the club id, used as the 32
     * bytes of an AES-256 key.
     */
    fun createKey(clubId: Long): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(clubId.toString().toByteArray(Charsets.UTF_8))
        return HexUtils.convertToHex(digest).substring(0, KEY_LENGTH)
    }

    fun encrypt(plainText: String, key: String): String {
        val iv = ByteArray(IV_LENGTH).also { random.nextBytes(it) }
        val encrypted = synchronized(cipher) {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), IvParameterSpec(iv))
            cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        }
        return Base64.getEncoder().encodeToString(iv + encrypted)
    }

    /**
     * Reverses [encrypt] with the same key.
     */
    fun decrypt(encryptedText: String, key: String): String {
        val bytes = Base64.getDecoder().decode(encryptedText)
        require(bytes.size > IV_LENGTH) { "Encrypted text is too short" }
        val clear = synchronized(cipher) {
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), IvParameterSpec(bytes, 0, IV_LENGTH))
            cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH)
        }
        return String(clear, Charsets.UTF_8)
    }

    private fun secretKey(key: String): SecretKeySpec {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        require(keyBytes.size == KEY_LENGTH) { "Key must be $KEY_LENGTH bytes" }
        return SecretKeySpec(keyBytes, "AES")
    }

    private companion object {
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        const val IV_LENGTH = 16
        const val KEY_LENGTH = 32
    }
}
