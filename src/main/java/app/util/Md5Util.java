/*
 * Computes lowercase hexadecimal MD5 digests of UTF-8 text, as buildParams does for request
 * signatures.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5 utils
 *
 */

public class Md5Util {

    static {
        try {
            // Checks once, when the class loads, that MD5 is available and logs if it is not; the
            // digest instance is discarded.
            MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Logger.debug("MD5FileUtil messagedigest初始化失败", e.toString());
        }
    }

    /**
     * string to md5
     *
     * @param content that will to md5
     * @return md5 string
     */
    public static String md5(String content) {
        String res = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] hash = md.digest(content.getBytes("utf8"));
            // Each byte becomes two hex digits, so a 16-byte digest gives 32 characters. Masking
            // the high nibble after the shift drops sign extension, so byte -1 gives "ff".
            final StringBuilder builder = new StringBuilder(hash.length << 1);
            for (int i = 0; i < hash.length; i++) {
                builder.append(Character.forDigit((hash[i] >> 4) & 0x0F, 16));
                builder.append(Character.forDigit(hash[i] & 0x0f, 16));
            }
            res = builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return res;
    }
}
