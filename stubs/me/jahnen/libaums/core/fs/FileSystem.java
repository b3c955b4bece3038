/*
 * Stand-in for libaums (me.jahnen.libaums:core): the file system of a drive's partition. Only
 * the members this app calls.
 */
package me.jahnen.libaums.core.fs;

public interface FileSystem {
    UsbFile getRootDirectory();

    String getVolumeLabel();

    long getCapacity();

    long getOccupiedSpace();

    /** Bytes per cluster, the size the app copies in. */
    int getChunkSize();

    /** The file system type code: 1 NTFS, 2 FAT32. */
    int getType();
}
