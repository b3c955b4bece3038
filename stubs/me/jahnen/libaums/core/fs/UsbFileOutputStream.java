/*
 * Stand-in for libaums (me.jahnen.libaums:core): writes a file on the drive, from its start.
 */
package me.jahnen.libaums.core.fs;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

public class UsbFileOutputStream extends FilterOutputStream {
    public UsbFileOutputStream(UsbFile file) throws IOException {
        // Takes only this stub's folder entries.
        super(new FileOutputStream(((FolderFileSystem.Entry) file).file));
    }
}
