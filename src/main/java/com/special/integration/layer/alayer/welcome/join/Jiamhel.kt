package com.special.integration.layer.alayer.welcome.join

import android.util.Base64
import com.blankj.utilcode.util.Utils
import com.talvetor1.wuyezhu.R
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The config's encryptedData: Base64 of a 16-byte IV and the AES/CBC/PKCS5 cipher text, under the
 * key of the setting config_key (the backend encrypts with the same key).
 */
object Jiamhel {
    fun decrypt(text: String): String {
        val bytes = Base64.decode(text, Base64.DEFAULT)
        val key = SecretKeySpec(Utils.getApp().getString(R.string.config_key).toByteArray(Charsets.UTF_8), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, 16))
        return String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    }
}
