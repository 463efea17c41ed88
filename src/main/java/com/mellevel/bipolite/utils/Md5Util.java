/*
 * Helpers for MD5 and Base64. They give MD5 of a file's bytes or a string's UTF-8 bytes as
 * lowercase hex, convert between images and Base64 JPEG text, and download a URL as Base64. Errors
 * are mostly printed and turned into null, empty or partial results instead of thrown.
 */
package com.mellevel.bipolite.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    //获取文件的MD5值
    public static String getMD5(String photo) throws NoSuchAlgorithmException {
        InputStream fis = null;
        StringBuffer buffer = new StringBuffer();
        try {
            fis =new FileInputStream(new File(photo));
            int ch = 0;
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] data = new byte[1024];
            while ((ch = fis.read(data)) != -1) {
                md.update(data, 0, ch);
            }
            byte[] bytes = md.digest();
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 gives three hex digits, and the leading one is dropped, e.g. 0x0a
                // becomes 0x10a, "10a", then "0a".
                buffer.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return buffer.toString().toLowerCase();
    }
    /**
     * Returns 32 lowercase hex characters of the UTF-8 MD5, or null if the digest or encoding is
     * unavailable.
     */
    public static String stringToMD5(String str) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Pads bytes below 0x10 with a zero, e.g. 0x05 gives "05" instead of "5".
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString().toLowerCase();
    }
    /**
     * 将图片转换成Base64编码的字符串
     * @param path
     * @return base64编码的字符串
     */
    public static String imgToBase64(String path) {
        // A null path returns null. An empty or undecodable path leaves bitmap null, and the
        // exception that follows is caught and returns null.
        if (path == null) {
            return null;
        } else {
            Bitmap bitmap = null;
            if (path != null && path.length() > 0) {
                bitmap = Md5Util.readBitmap(path);
            }
            ByteArrayOutputStream out = null;
            try {
                out = new ByteArrayOutputStream();
                // The image is re-encoded as JPEG at quality 100 whatever its original format.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                byte[] imgBytes = out.toByteArray();
                // Base64.DEFAULT wraps the output with line breaks.
                return Base64.encodeToString(imgBytes, Base64.DEFAULT);
            } catch (Exception e) {
                return null;
            } finally {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
    /**
     * decodeFile returns null for files it cannot decode.
     */
    private static Bitmap readBitmap(String imgPath) {
        try {
            return BitmapFactory.decodeFile(imgPath);
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Decodes Base64 to a bitmap and writes it as JPEG to imgPath under "/sdcard/". It returns
     * silently if the data is not an image or the file cannot be opened.
     */
    public static void base64ToBitmap(String base64Data,String imgPath,String ptpath) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return;
        }
        File file = new File("/sdcard/",imgPath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        // The stream is closed on both branches; only a successful compress flushes first.
        boolean suc=bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        if(suc){
            try {
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        } else{
            try {
                fos.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
    }
    /**
     * Downloads the URL with 10-second connect and read timeouts. A non-200 status returns "fail".
     * An IOException returns the Base64 of whatever bytes arrived, possibly none.
     */
    public static String imgBase64(String path){
        ByteArrayOutputStream baos =new ByteArrayOutputStream();
        byte[] buffer=new byte[1024];
        int len=-1;
        try {
            URL url =new URL(path);
            HttpURLConnection connection= (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if(connection.getResponseCode()==200){
                InputStream is =connection.getInputStream();
                try {
                    while ((len=is.read(buffer))!=-1){
                        baos.write(buffer,0,len);
                    }
                } finally {
                    is.close();
                    connection.disconnect();
                }
            }else{
                return "fail";
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(baos.toByteArray(),Base64.DEFAULT);
    }
}
