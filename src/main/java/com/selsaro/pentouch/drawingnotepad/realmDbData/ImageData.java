/*
 * One stored drawing as a Realm record: an integer id, a name, a date string and the encoded image
 * bytes. Getters and setters wrap the fields, and toString prints the id, name and date but not
 * the bytes.
 */
package com.selsaro.pentouch.drawingnotepad.realmDbData;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ImageData extends RealmObject implements Serializable {

    /**
     * Realm allows one record per key value; the adapter deletes and the presenter sorts by this
     * field's name, Image_Id.
     */
    @PrimaryKey
    public int Image_Id;
    public String Image_Name, Image_Date;
    public byte[] Image_Data;

    public int getImage_Id() {
        return Image_Id;
    }

    public void setImage_Id(int image_Id) {
        Image_Id = image_Id;
    }

    public String getImage_Name() {
        return Image_Name;
    }

    public void setImage_Name(String image_Name) {
        Image_Name = image_Name;
    }

    public String getImage_Date() {
        return Image_Date;
    }

    public void setImage_Date(String image_Date) {
        Image_Date = image_Date;
    }

    public byte[] getImage_Data() {
        return Image_Data;
    }

    public void setImage_Data(byte[] image_Data) {
        Image_Data = image_Data;
    }

    @Override
    public String toString() {
        return "ImageData{" +
                "Image_Id=" + Image_Id +
                ", Image_Name='" + Image_Name + '\'' +
                ", Image_Date='" + Image_Date + '\'' +
                '}';
    }
}
