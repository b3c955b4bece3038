/*
 * Stand-in for libaums (me.jahnen.libaums:core): reads a file on the drive.
 */
package me.jahnen.libaums.core.fs;

import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public class UsbFileInputStream extends FilterInputStream {
    public UsbFileInputStream(UsbFile file) throws IOException {
        // Takes only this stub's folder entries.
        super(new FileInputStream(((FolderFileSystem.Entry) file).file));
    }
}
