/*
 * Round-trips a fixed sample through AES-128 in CBC mode with PKCS5 padding, under a freshly
 * generated key. It logs the Base64 ciphertext, the decrypted text and whether the text matches
 * the sample. Nothing is kept between calls.
 */
package com.belvifen.kqjr.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * 描述：AES 加解密自测 (test.Test.test_aes 调用). 每次生成新的密钥, 把样本加密再解密, 记录结果.
 */
public class ServiceAESUtils {
    private static final String TAG = ServiceAESUtils.class.getSimpleName();

    public static void test() throws Exception {
        Charset utf8 = Charset.forName("utf-8");
        String sample = "aes test 123";
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128);
        SecretKey key = generator.generateKey();

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // No IV is passed for encryption, so the provider picks a random one, and decryption has
        // to reuse it.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encrypted = cipher.doFinal(sample.getBytes(utf8));

        // getIV is evaluated while the cipher is still in encrypt mode, before init switches it to
        // decrypt.
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(cipher.getIV()));
        String decrypted = new String(cipher.doFinal(encrypted), utf8);

        LogUtil.i(TAG, "encrypted:" + Base64.encodeToString(encrypted, Base64.NO_WRAP)
                + " decrypted:" + decrypted + " same:" + sample.equals(decrypted));
    }
}
