/*
 * Declares getter and setter pairs for four ImageData fields: an int id, string name and date, and
 * the image bytes.
 */
package io.realm;

public interface ImageDataRealmProxyInterface {
    public int realmGet$Image_Id();
    public void realmSet$Image_Id(int value);
    public String realmGet$Image_Name();
    public void realmSet$Image_Name(String value);
    public String realmGet$Image_Date();
    public void realmSet$Image_Date(String value);
    public byte[] realmGet$Image_Data();
    public void realmSet$Image_Data(byte[] value);
}
