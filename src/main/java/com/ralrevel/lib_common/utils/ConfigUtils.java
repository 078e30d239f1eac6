/*
 * Reads an encrypted configuration packed into the installed APK, either as an entry under
 * META-INF or as the archive's trailing comment, and returns it as JSON text. Both readers pass
 * the Base64 text to decrypt, which decodes it and runs AES in CBC mode with PKCS7 padding. It
 * uses one 16-character string from getKey as both key and IV. The result is parsed once to check
 * that it is JSON and then returned as a string. An empty result means the configuration is
 * missing or is not valid JSON.
 */
package com.ralrevel.lib_common.utils;

import com.ralrevel.lib_common.CommonApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigUtils {
    private static final String CIPHERMODEPADDING = "AES/CBC/PKCS7Padding";
    /**
     * Set by every call to decrypt(String, String, String) and read right after, so it holds the
     * key of the latest call.
     */
    private static SecretKeySpec skforAES;

    public static String getProperty() {
        ZipFile manifestZip = null;
        String propertyString = "";
        String sourcePath = CommonApplication.getAppContext().getApplicationInfo().sourceDir;
        try {
            manifestZip = new ZipFile(sourcePath);
            for (Enumeration entries = manifestZip.entries(); entries
                    .hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();

                String zipEntryName = entry.getName();
                // Only the first entry whose name starts with this path is read. An entry whose
                // size is zero or unknown (-1) ends the search with nothing read.
                if (zipEntryName.startsWith("META-INF/xinyou.properties")) {

                    if (entry.getSize() <= 0) {
                        break;
                    }
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(manifestZip.getInputStream(entry)));
                    String line;

                    while ((line = br.readLine()) != null) {
                        // readLine drops line breaks, so the lines are joined with no separator
                        // into one Base64 string.
                        propertyString += line;
                    }
                    br.close();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (manifestZip != null) {
                try {
                    manifestZip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (propertyString.length() > 0) {
            try {
                String key = getKey("CONFIG_KEY");
                String jsonString = decrypt(propertyString, key, key);
                // The parsed object serves only as a check: a JSONException returns "" instead of
                // text that is not JSON.
                JSONObject jsonObject = new JSONObject(jsonString);
                return jsonString;
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public static String getComment() {
        String sourcePath = CommonApplication.getAppContext().getPackageResourcePath();
        String commentString = "";
        if (sourcePath != null && sourcePath.length() > 0) {
            String comment = getZipComment(sourcePath);
            if (comment.length() > 0) {
                commentString = comment;
            }
        }
        if (commentString.length() > 0) {
            try {
                String key = getKey("CONFIG_KEY");
                String jsonString = decrypt(commentString, key, key);
                JSONObject jsonObject = new JSONObject(jsonString);
                return jsonString;
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }
        return commentString;
    }

    /**
     * Expects the file to end with the comment text followed by its length in two little-endian
     * bytes. For a 1000-byte file ending in 0x20 0x00, the length is 32 and bytes 966 to 997 are
     * read as UTF-8. The length is a signed short, so only 0 to 32767 gives a usable read, and an
     * IOException leaves the result empty.
     */
    private static String getZipComment(String apkPath) {
        String comment = "";
        File file = new File(apkPath);
        RandomAccessFile raf = null;
        StringBuilder sb;

        try {
            raf = new RandomAccessFile(file, "r");

            long fileLen = raf.length();
            //最后2个字节，注释长度
            byte[] buf = new byte[2];
            raf.seek(fileLen - 2);
            raf.readFully(buf);
            short commentLen = stream2Short(buf, 0);
            //读取注释
            buf = new byte[commentLen];
            raf.seek(fileLen - 2 - commentLen);
            raf.readFully(buf);
            sb = new StringBuilder();
            sb.append(new String(buf, "utf-8"));
            comment = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return comment;
    }

    private static short stream2Short(byte[] buf, int offset) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // buf[offset] is the low byte, so 0x10 then 0x01 gives 0x0110, which is 272.
        buffer.put(buf[offset]);
        buffer.put(buf[offset + 1]);
        short s = buffer.getShort(0);
        return s;
    }

    // Left-pads the key with '0' up to 16 characters
    private static String getKey(String appKey) {
        String key = "0000000000000000";
        // For "abc" the start is 13 and the result is thirteen '0' characters then "abc". A
        // 16-character key comes back whole, and one longer than 16 gives a negative start, for
        // which replace throws.
        int i = 16 - appKey.length();
        StringBuilder sb = new StringBuilder(key);
        sb.replace(i, 16, appKey);
        return sb.toString();
    }

    private static String decrypt(String content, String appKey, String ivString) {
        byte[] iv = ivString.getBytes();

        try {
            // Sixteen ASCII characters give a 128-bit AES key, and CBC also needs a 16-byte IV, so
            // the getKey length fixes both.
            byte[] raw = appKey.getBytes("ASCII");
            skforAES = new SecretKeySpec(raw, "AES");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        IvParameterSpec ivSpace = new IvParameterSpec(iv);
        byte[] barrb = Base64Decoder.decodeToBytes(content);
        byte[] temp = decrypt(CIPHERMODEPADDING, skforAES, ivSpace, barrb);
        String result = null;
        // Returns null when the cipher fails or yields no bytes.
        if (temp != null && temp.length > 0) {
            result = new String(temp);
        }
        return result;
    }

    private static byte[] decrypt(String cipherModepadding, SecretKey key, IvParameterSpec iv, byte[] encryptedData) {
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(cipherModepadding);
            // Mode 2 is Cipher.DECRYPT_MODE. Any failure, such as a wrong key or bad padding, is
            // printed and ends in null.
            cipher.init(2, key, iv);

            byte[] decryptedData = cipher.doFinal(encryptedData);
            return decryptedData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
