/*
 * Holds one file's path with either a last-edited time or a second path, plus editable and
 * selected flags that both start false. Each two-argument constructor leaves the other one's field
 * unset, and Serializable lets instances pass through Java serialization.
 */
package com.daltenia.gallerylocker.hide.photo.video.model;

import java.io.Serializable;

public class AllFileModel implements Serializable {
    //Variable
    public String file_Path;
    public long last_Edited;
    public String path;
    public boolean isEditable = false;
    public boolean isSelected = false;

    public AllFileModel() {
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }


    //constructor

    public AllFileModel(String file_Path, long last_Edited) {
        this.file_Path = file_Path;
        this.last_Edited = last_Edited;
    }

    public AllFileModel(String file_Path, String newPath) {
        this.file_Path = file_Path;
        this.path = newPath;
    }
}
