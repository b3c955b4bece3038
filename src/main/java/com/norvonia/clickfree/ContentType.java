/*
 * Each constant carries its folder name on the drive in dirName.
 */
package com.norvonia.clickfree;

/**
 * The folders on the drive that backups go into.
 */
public enum ContentType {
    PHOTOS("Photos"),
    CONTACTS("Contacts");

    public final String dirName;

    ContentType(String dirName) {
        this.dirName = dirName;
    }
}
