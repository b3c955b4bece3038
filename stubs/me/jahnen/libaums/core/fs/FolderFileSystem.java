/*
 * The USB drive is a device and is not rebuilt: this stand-in keeps the drive's files in a folder
 * on this machine (the system property clickfree.usb.drive names it). Every listing, length and
 * size is read from that folder; the capacity is that of the disk the folder is on.
 */
package me.jahnen.libaums.core.fs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FolderFileSystem implements FileSystem {
    /** FAT32, as the drive is formatted. */
    private static final int TYPE_FAT32 = 2;
    private final File root;

    public FolderFileSystem(File root) {
        this.root = root;
    }

    @Override
    public UsbFile getRootDirectory() {
        return new Entry(root, root);
    }

    @Override
    public String getVolumeLabel() {
        // The label is the folder's name, not one read from the drive.
        return root.getName();
    }

    @Override
    public long getCapacity() {
        return root.getTotalSpace();
    }

    @Override
    public long getOccupiedSpace() {
        return size(root);
    }

    private static long size(File file) {
        if (!file.isDirectory()) return file.length();
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) total += size(child);
        }
        return total;
    }

    @Override
    public int getChunkSize() {
        try {
            // The host disk's block size stands for the cluster size.
            return (int) Files.getFileStore(root.toPath()).getBlockSize();
        } catch (IOException | UnsupportedOperationException e) {
            return 4096;
        }
    }

    @Override
    public int getType() {
        return TYPE_FAT32;
    }

    static class Entry implements UsbFile {
        final File file;
        private final File root;

        Entry(File file, File root) {
            this.file = file;
            this.root = root;
        }

        @Override
        public boolean isDirectory() {
            return file.isDirectory();
        }

        @Override
        public String getName() {
            return file.equals(root) ? "" : file.getName();
        }

        @Override
        public String getAbsolutePath() {
            String path = root.toURI().relativize(file.toURI()).getPath();
            return "/" + (path.endsWith("/") ? path.substring(0, path.length() - 1) : path);
        }

        @Override
        public long getLength() {
            return file.isDirectory() ? 0 : file.length();
        }

        @Override
        public UsbFile[] listFiles() throws IOException {
            File[] children = file.listFiles();
            if (children == null) throw new IOException("not a directory: " + getAbsolutePath());
            UsbFile[] entries = new UsbFile[children.length];
            for (int i = 0; i < children.length; i++) entries[i] = new Entry(children[i], root);
            return entries;
        }

        @Override
        public UsbFile createDirectory(String name) throws IOException {
            File child = new File(file, name);
            if (!child.mkdir()) throw new IOException("cannot create " + name);
            return new Entry(child, root);
        }

        @Override
        public UsbFile createFile(String name) throws IOException {
            File child = new File(file, name);
            if (!child.createNewFile()) throw new IOException("cannot create " + name);
            return new Entry(child, root);
        }

        @Override
        public void delete() throws IOException {
            delete(file);
        }

        private static void delete(File file) throws IOException {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) delete(child);
            }
            if (!file.delete()) throw new IOException("cannot delete " + file.getName());
        }
    }
}
