/*
 * Carries one vault file record, built either from explicit values or from the current row of a
 * database cursor. The cursor constructor looks up each column by name, so a query missing any of
 * them throws instead of leaving a field empty. The extra column holds JSON text, and its
 * uniqueArrays array becomes the extra list of strings.
 */
package com.daltenia.gallerylocker.hide.photo.video.model;

import android.database.Cursor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllFilesCursorModel {
    //Variable
    public String path;
    public String display_name;
    public String encrypted_name;
    public String folder_name;
    public String folder_id;
    public String mime_type;
    public long size;
    public String created_date;
    public String modify_date;
    public String add_date;
    public String delete_date;
    public int vault_uid;
    public int file_type;
    public String ori_Path;
    public int file_selected;
    public ArrayList<String> extra;

    /**
     * Parameters run in a different order from the field declarations, and many adjacent ones are
     * Strings, so a caller that swaps two of them still compiles but stores wrong values; path,
     * for instance, follows display_name here.
     */
    public AllFilesCursorModel(int vault_uid, int file_type, String ori_Path,
                               String display_name, String path, String encrypted_name,
                               String folder_id, String folder_name, String mime_type, long size,
                               String created_date, String modify_date, String add_date,String delete_date,
                               int file_selected, ArrayList<String> extra) {
        this.vault_uid = vault_uid;
        this.file_type = file_type;
        this.ori_Path = ori_Path;
        this.display_name = display_name;
        this.path = path;
        this.encrypted_name = encrypted_name;
        this.folder_id = folder_id;
        this.folder_name = folder_name;
        this.mime_type = mime_type;
        this.size = size;
        this.created_date = created_date;
        this.modify_date = modify_date;
        this.add_date = add_date;
        this.delete_date = delete_date;
        this.file_selected = file_selected;
        this.extra = extra;
    }

    /**
     * Reads the row the cursor currently points at, so callers must position it first, and every
     * listed column, extra included, must exist in the query's projection.
     */
    public AllFilesCursorModel(Cursor cursor) {
        this.vault_uid = cursor.getInt(cursor.getColumnIndexOrThrow("vault_uid"));
        this.file_type = cursor.getInt(cursor.getColumnIndexOrThrow("file_type"));
        this.ori_Path = cursor.getString(cursor.getColumnIndexOrThrow("ori_path"));
        this.display_name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
        this.encrypted_name = cursor.getString(cursor.getColumnIndexOrThrow("encrypted_name"));
        this.folder_id = cursor.getString(cursor.getColumnIndexOrThrow("folder_id"));
        this.path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
        this.folder_name = cursor.getString(cursor.getColumnIndexOrThrow("folder_name"));
        this.mime_type = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
        this.size = cursor.getLong(cursor.getColumnIndexOrThrow("size"));
        this.created_date = cursor.getString(cursor.getColumnIndexOrThrow("created_date"));
        this.modify_date = cursor.getString(cursor.getColumnIndexOrThrow("modify_date"));
        this.add_date = cursor.getString(cursor.getColumnIndexOrThrow("add_date"));
        this.delete_date = cursor.getString(cursor.getColumnIndexOrThrow("delete_date"));
        this.file_selected = cursor.getInt(cursor.getColumnIndexOrThrow("file_selected"));

        // If the extra text does not parse, the trace is printed, jsonObj stays null and extra is
        // left null rather than set to an empty list.
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("extra")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayList<String> uniqueArrayList = new ArrayList<>();
        if (jsonObj != null) {
            JSONArray jsonArray = jsonObj.optJSONArray("uniqueArrays");
            // Elements are copied in array order, and duplicates are kept as they are.
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // A failure on one element is printed and skipped, so the loop keeps the rest;
                    // for {"uniqueArrays":["a","b"]} the list becomes [a, b].
                    uniqueArrayList.add(jsonArray.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            extra = uniqueArrayList;
        }
    }
}
