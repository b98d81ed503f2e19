/*
 * Encrypts a string with an RSA public key given as Base64 text, in PKCS#1-padded chunks. Its
 * NO_WRAP Base64 helpers keep keys and ciphertext as single-line strings.
 */
package com.dalnonor.game.sdk;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {
    /**
     * BASE64解码
     *
     * @param key 需要base64解码的字符串
     * @return 字节数组
     */
    public static byte[] decodeBase64(String key) {
        return Base64.decode(key, Base64.NO_WRAP);
    }

    /**
     * BASE64编码
     *
     * @param key 需要进行 base64处理字节数组
     * @return BASE64处理后的字符串
     */
    public static String encodeBase64(byte[] key) {
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    public static byte[] rsaEncrypt(String content, String publicKey) throws Exception {
        byte[] decode = decodeBase64(publicKey);
        // 采用X509标准来存储公钥
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(decode);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // 生成公钥
        PublicKey pub = keyFactory.generatePublic(x509);
        // 对数据加密
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pub);
        // getBytes uses the platform default charset, so the chunking works on those encoded
        // bytes, not on characters.
        byte[] contentBytes = content.getBytes();
        //分段加密
        int inputLen = contentBytes.length;
        int offLen = 0;//偏移量
        int i = 0;
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        // The content is cut into chunks of at most 117 bytes, and each chunk is encrypted as its
        // own block and appended. Example: 250 bytes become chunks of 117, 117 and 16, so the
        // output holds three cipher blocks. Empty content gives an empty array.
        while (inputLen - offLen > 0) {
            byte[] cache;
            if (inputLen - offLen > 117) {
                cache = cipher.doFinal(contentBytes, offLen, 117);
            } else {
                cache = cipher.doFinal(contentBytes, offLen, inputLen - offLen);
            }
            bout.write(cache, 0, cache.length);
            i++;
            offLen = 117 * i;
        }
        byte[] encryptedData = bout.toByteArray();
        bout.close();

        return encryptedData;
    }
}
