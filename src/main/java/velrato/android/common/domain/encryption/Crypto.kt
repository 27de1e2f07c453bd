package velrato.android.common.domain.encryption

import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Symmetric encryption of small values (AES-256/CBC/PKCS5, key = SHA-256 of the key text, a random
 * IV in front of the cipher text), and one-way obfuscation of ids.
 */
object Crypto {

    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val IV_LENGTH = 16

    /**
     * Encrypts the bytes with the key; the result is the 16 byte IV followed by the cipher text.
     */
    @JvmStatic
    fun encrypt(key: String, clear: ByteArray): ByteArray {
        val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), IvParameterSpec(iv))
        return iv + cipher.doFinal(clear)
    }

    /**
     * Reverses [encrypt] with the same key.
     */
    @JvmStatic
    fun decrypt(key: String, encrypted: ByteArray): ByteArray {
        require(encrypted.size > IV_LENGTH) { "Encrypted value is too short" }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), IvParameterSpec(encrypted, 0, IV_LENGTH))
        return cipher.doFinal(encrypted, IV_LENGTH, encrypted.size - IV_LENGTH)
    }

    /**
     * One-way obfuscation of an id (e.g. the account id handed to Play Billing, which may hold at
     * most 64 characters): the SHA-256 of the text, as 64 hex digits.
     */
    @JvmStatic
    fun encrypt(value: String): String {
        return HexUtils.convertToHex(sha256(value.toByteArray(Charsets.UTF_8)))
    }

    private fun secretKey(key: String) = SecretKeySpec(sha256(key.toByteArray(Charsets.UTF_8)), "AES")

    private fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)
}
