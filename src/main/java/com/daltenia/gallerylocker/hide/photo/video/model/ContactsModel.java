/*
 * Holds a contact's name and number with a selected flag. The cursor constructor reads all three
 * from the current row, while the two-argument constructor leaves selected at 0.
 */
package com.daltenia.gallerylocker.hide.photo.video.model;

import android.database.Cursor;

import java.io.Serializable;

public class ContactsModel implements Serializable {
    //Variable
    public String contact_Name;
    public String contact_Number;
    /**
     * Filled from the contact_selected column, not from a column named selected.
     */
    public int selected;

    public ContactsModel() {
    }

    public ContactsModel(String contact_Name, String contact_Number) {
        this.contact_Name = contact_Name;
        this.contact_Number = contact_Number;
    }

    public ContactsModel(Cursor cursor) {
        this.contact_Name = cursor.getString(cursor.getColumnIndexOrThrow("contact_name"));
        this.contact_Number = cursor.getString(cursor.getColumnIndexOrThrow("contact_number"));
        this.selected = cursor.getInt(cursor.getColumnIndexOrThrow("contact_selected"));
    }
}
