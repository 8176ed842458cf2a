/*
 * loadPublicKey parses the Base64 key text, and encryptWithPublicKey then turns a byte array into
 * Base64 ciphertext. Both turn any checked failure into an unchecked one.
 */
package com.gartezo.nsfw12366.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key (R.string.key: Base64 of the X.509 key). Only the server can
 * read what this encrypts.
 */
public class RsaUtils {

    public static PublicKey loadPublicKey(String base64Key) {
        try {
            byte[] encoded = Base64.decode(base64Key, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (Exception e) {
            throw new IllegalArgumentException("bad public key", e);
        }
    }

    //PKCS#1 填充加密，结果为 Base64 文本
    public static String encryptWithPublicKey(byte[] data, PublicKey publicKey) {
        try {
            // PKCS#1 v1.5 padding caps the input at the key size minus 11 bytes, which is 245
            // bytes for a 2048-bit key; longer data makes doFinal fail and this method throw
            // IllegalStateException.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("encryption failed", e);
        }
    }
}
