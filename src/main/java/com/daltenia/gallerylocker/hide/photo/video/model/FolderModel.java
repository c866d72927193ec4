/*
 * Describes a folder in one of two shapes that share only folder_name. The four-argument
 * constructor sets a path, a file path and a file count. The six-argument and cursor constructors
 * set the id, type, created and updated text and the selection flag, leaving the path fields null
 * and the count 0. Serializable lets an instance be passed whole wherever serialized objects are
 * accepted.
 */
package com.daltenia.gallerylocker.hide.photo.video.model;

import android.database.Cursor;

import java.io.Serializable;

public class FolderModel implements Serializable {
    //Variable
    public String folder_path;
    public String folder_name;
    public String folder_id;
    public int folder_type;
    public String folder_created;
    public String folder_updated;
    public int folder_selected;
    public int files_quantity;
    public String folder_file_path;

    public FolderModel() {

    }

    /**
     * num_files is stored in files_quantity, and no other constructor in this class sets that
     * count.
     */
    public FolderModel(String folder_path, String folder_name, String folder_file_path, int num_files) {
        this.folder_path = folder_path;
        this.folder_name = folder_name;
        this.folder_file_path = folder_file_path;
        this.files_quantity = num_files;
    }

    public FolderModel(String folder_id, String folder_name, int folder_type,
                       String folder_created, String folder_updated, int folder_selected) {
        this.folder_id = folder_id;
        this.folder_name = folder_name;
        this.folder_type = folder_type;
        this.folder_created = folder_created;
        this.folder_updated = folder_updated;
        this.folder_selected = folder_selected;
    }

    /**
     * Reads the same six fields the six-argument constructor takes, from the cursor's current row.
     */
    public FolderModel(Cursor cursor) {
        this.folder_id = cursor.getString(cursor.getColumnIndexOrThrow("folder_id"));
        this.folder_name = cursor.getString(cursor.getColumnIndexOrThrow("folder_name"));
        this.folder_type = cursor.getInt(cursor.getColumnIndexOrThrow("folder_type"));
        this.folder_created = cursor.getString(cursor.getColumnIndexOrThrow("folder_created"));
        this.folder_updated = cursor.getString(cursor.getColumnIndexOrThrow("folder_updated"));
        this.folder_selected = cursor.getInt(cursor.getColumnIndexOrThrow("folder_selected"));
    }
}
