package com.mellevel.data.cache;

/**
 * File name extensions and their MIME types, one row each: {extension, MIME type}. Callers take
 * the first row whose column they find in a name, so longer extensions come before their prefixes.
 */
public class EnumKey {

    public static final String[][] MATCH_ARRAY = {
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".doc", "application/msword"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".xls", "application/vnd.ms-excel"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pdf", "application/pdf"},
            {".txt", "text/plain"},
            {".jpeg", "image/jpeg"},
            {".jpg", "image/jpeg"},
            {".png", "image/png"},
            {".gif", "image/gif"},
            {".bmp", "image/bmp"},
            {".zip", "application/zip"},
            {".rar", "application/x-rar-compressed"},
            {".mp4", "video/mp4"},
            {".mp3", "audio/mpeg"},
            {".html", "text/html"},
            {".htm", "text/html"},
            {".xml", "text/xml"},
            {".apk", "application/vnd.android.package-archive"},
    };
}
