/*
 * Holds one note's id, title, content, creation and update times and a selection flag, built
 * either from values or from a cursor row whose columns mirror these fields.
 */
package com.daltenia.gallerylocker.hide.photo.video.model;

import android.database.Cursor;

public class NotesModel {
    //Variables
    public String note_Title;
    public String note_Content;
    public String note_ID;
    public long note_Creation_Date;
    public long note_Update_Date;
    public int note_Selected;

    /**
     * The id comes first here though it is declared third, so arguments must follow this parameter
     * order, not the field order; AddNoteActivity passes both times as epoch milliseconds.
     */
    public NotesModel(String noteID, String noteTitle, String noteContent, long creationDate, long updateDate, int selected) {
        this.note_Title = noteTitle;
        this.note_Content = noteContent;
        this.note_Creation_Date = creationDate;
        this.note_Update_Date = updateDate;
        this.note_ID = noteID;
        this.note_Selected = selected;

    }

    public NotesModel(Cursor cursor) {
        this.note_ID = cursor.getString(cursor.getColumnIndexOrThrow("note_id"));
        this.note_Title = cursor.getString(cursor.getColumnIndexOrThrow("note_title"));
        this.note_Content = cursor.getString(cursor.getColumnIndexOrThrow("note_content"));
        this.note_Creation_Date = cursor.getLong(cursor.getColumnIndexOrThrow("note_creation_date"));
        // The update time is read from note_updated_date, which is spelled differently from the
        // field name.
        this.note_Update_Date = cursor.getLong(cursor.getColumnIndexOrThrow("note_updated_date"));
        this.note_Selected = cursor.getInt(cursor.getColumnIndexOrThrow("note_selected"));
    }
}
