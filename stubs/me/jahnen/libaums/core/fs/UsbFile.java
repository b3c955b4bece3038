/*
 * Stand-in for libaums (me.jahnen.libaums:core), which no registry serves: a file or directory
 * on the USB drive. Only the members this app calls.
 */
package me.jahnen.libaums.core.fs;

import java.io.IOException;

public interface UsbFile {
    boolean isDirectory();

    String getName();

    /** The path from the drive's root, starting with "/". */
    String getAbsolutePath();

    long getLength();

    UsbFile[] listFiles() throws IOException;

    UsbFile createDirectory(String name) throws IOException;

    UsbFile createFile(String name) throws IOException;

    void delete() throws IOException;
}
