package com.gallabex.park.model;

/**
 * App version record: description, download URL, OS type and version.
 */
public class AppVer extends BaseModel{
    public String description;
    public String downloadUrl;
    public String osType;
    public String version;
}
