/*
 * Finds a file's MIME type from the text after the last dot in its name, using Android's
 * MimeTypeMap. It then sorts files into FileType categories by MIME prefix. getFileType separates
 * document kinds, while getFileType2 only separates images, videos and audio from everything else.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils;

import android.webkit.MimeTypeMap;

import java.io.File;

public class MIMEUtil {

    private static String getExtension(String path) {

        // A name without a dot gives an empty extension. "clip.tar.gz" gives "gz" because
        // lastIndexOf picks the final dot.
        String extension = "";
        if (path.contains("."))
            extension = path.substring(path.lastIndexOf(".") + 1);
        return extension;
    }

    public static String getMimeType(File file) {
        String extension = getExtension(file.getName());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public enum FileType {
        DIRECTORY, MISC_FILE, AUDIO, IMAGE, VIDEO, DOC, PPT, XLS, PDF, TXT, ZIP,OTHERS;

        public static FileType getFileType(File file) {
            if (file.isDirectory())
                return FileType.DIRECTORY;

            String mimeType = getMimeType(file);

            // No known MIME type, including a file with no extension, counts as MISC_FILE.
            if (mimeType == null) {
                return FileType.MISC_FILE;
            } else if (mimeType.startsWith("audio")) {
                return FileType.AUDIO;
            } else if (mimeType.startsWith("image")) {
                return FileType.IMAGE;
            } else if (mimeType.startsWith("video")) {
                return FileType.VIDEO;
            } else if (mimeType.startsWith("application/ogg")) {
                return FileType.AUDIO;
            } else if (mimeType.startsWith("application/msword")) {
                return FileType.DOC;
            } else if (mimeType.startsWith("application/vnd.ms-word")) {
                return FileType.DOC;
            } else if (mimeType.startsWith("application/vnd.ms-powerpoint")) {
                return FileType.PPT;
            } else if (mimeType.startsWith("application/vnd.ms-excel")) {
                return FileType.XLS;
            } else if (mimeType.startsWith("application/vnd.openxmlformats-officedocument.wordprocessingml")) {
                return FileType.DOC;
            } else if (mimeType.startsWith("application/vnd.openxmlformats-officedocument.presentationml")) {
                return FileType.PPT;
            } else if (mimeType.startsWith("application/vnd.openxmlformats-officedocument.spreadsheetml")) {
                return FileType.XLS;
            } else if (mimeType.startsWith("application/pdf")) {
                return FileType.PDF;
            } else if (mimeType.startsWith("text")) {
                return FileType.TXT;
            } else if (mimeType.startsWith("application/zip")) {
                return FileType.ZIP;
            } else {
                return FileType.MISC_FILE;
            }
        }

        /**
         * Directories and unknown types are handled as in getFileType. Every known type other than
         * image, video or audio becomes OTHERS rather than MISC_FILE.
         */
        public static FileType getFileType2(File file) {
            if (file.isDirectory())
                return FileType.DIRECTORY;

            String mimeType = MIMEUtil.getMimeType(file);

            if (mimeType == null) {
                return FileType.MISC_FILE;
            } else if (mimeType.startsWith("image")) {
                return FileType.IMAGE;
            } else if (mimeType.startsWith("video")) {
                return FileType.VIDEO;
            } else if (mimeType.startsWith("audio")) {
                return FileType.AUDIO;
            } else {
                return FileType.OTHERS;
            }
        }

    }

}
