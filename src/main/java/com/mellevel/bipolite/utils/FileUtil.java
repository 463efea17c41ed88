/*
 * Resolves a URI to a file path the app can open. getPath handles document URIs from the external
 * storage, downloads and media providers, then plain content and file URIs, and it returns null
 * for anything it cannot map. getDataColumn performs every provider query. For providers that give
 * no path, copyToCache streams the content into the app's cache and returns the copy's path.
 */
package com.mellevel.bipolite.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the URIs that other apps hand over (documents, media, mail attachments) into file paths.
 */
public class FileUtil {

    private FileUtil() {
    }

    /** The file path behind a content URI, or null when there is none to read. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                // A document id such as "primary:DCIM/a.jpg" splits into "primary" and
                // "DCIM/a.jpg" and maps under the primary external storage directory. Ids on other
                // volumes fall through to null.
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (docId.startsWith("raw:")) {
                    // A "raw:" id already holds the path after its four-character prefix.
                    return docId.substring(4);
                }
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri == null || split.length < 2) {
                    return null;
                }
                // An id such as "image:42" picks the images table and selects the row whose _id is
                // 42. Unknown kinds, or ids without a part after the colon, give null.
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Content URIs that are not documents are queried for _data directly.
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /** The _data column of a media URI. */
    public static String getRealPathFromURI(Context context, Uri uri) {
        // A file URI already carries its path; any other scheme is queried for _data.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return getDataColumn(context, uri, null, null);
    }

    public static boolean isGoogleFile(Uri uri) {
        String authority = uri.getAuthority();
        // True for authorities that start with either of the two prefixes.
        return authority != null && (authority.startsWith("com.google.android.gm") || authority.startsWith("com.google.android.apps"));
    }

    public static boolean is163File(Uri uri) {
        String authority = uri.getAuthority();
        return authority != null && authority.contains("netease");
    }

    /** Copies a mail attachment into the app's cache under its own name; returns the copy's path. */
    public static String getGmailName(Context context, Uri uri) {
        return copyToCache(context, uri);
    }

    /** The same copy for providers that only hand out a RAW path. */
    public static String getVivoGmailName(Context context, Uri uri) {
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
            // no name column
        }
        // The provider's display name is preferred and the last path segment is the fallback; with
        // neither, no copy is made.
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // new File(name).getName() drops any directory part, so "a/b.pdf" is written as "b.pdf" in
        // the external cache directory, or in the internal one when there is none. An existing
        // file of that name is overwritten.
        File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any open or read failure, like a provider that returns no stream, gives null instead
            // of a path.
            return null;
        }
        return file.getAbsolutePath();
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_data");
                // A missing _data column gives index -1 and so null; query errors are swallowed
                // and also end in null.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception ignored) {
            // provider without a _data column
        }
        return null;
    }
}
