/*
 * Holds one saved browser link: a name, a URL, a creation time as a long and a selection flag kept
 * as an int. The cursor constructor fills all four fields from the current row's lowercase columns
 * and throws if any of them is absent from the query.
 */
package com.daltenia.gallerylocker.hide.photo.video.model;

import android.database.Cursor;

public class BrowserModel {
    //Variable
    public String browser_link_Name;
    public String browser_link_Url;
    public long browser_link_Created;
    /**
     * An int rather than a boolean, matching the integer read from browser_link_selected.
     */
    public int browser_link_Selected;

    public BrowserModel() {
    }

    public BrowserModel(String browser_link_Name, String browser_link_Url, long browser_link_Created, int browser_link_Selected) {
        this.browser_link_Name = browser_link_Name;
        this.browser_link_Url = browser_link_Url;
        this.browser_link_Created = browser_link_Created;
        this.browser_link_Selected = browser_link_Selected;
    }

    public BrowserModel(Cursor cursor) {
        this.browser_link_Name = cursor.getString(cursor.getColumnIndexOrThrow("browser_link_name"));
        this.browser_link_Url = cursor.getString(cursor.getColumnIndexOrThrow("browser_link_url"));
        this.browser_link_Created = cursor.getLong(cursor.getColumnIndexOrThrow("browser_link_created"));
        this.browser_link_Selected = cursor.getInt(cursor.getColumnIndexOrThrow("browser_link_selected"));
    }
}
