/*
 * Mutable bean holding a file path and photo and PDF flags. It starts with an empty path and both
 * flags false, and no code ties the two flags together.
 */
package com.norvonia.clickfree.model;

public class StoreImageDocumentModel{
    String filepath = "";
    boolean isPhoto = false;
    boolean isPDF = false;

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public boolean isPhoto() {
        return isPhoto;
    }

    public void setPhoto(boolean photo) {
        isPhoto = photo;
    }

    public boolean isPDF() {
        return isPDF;
    }

    public void setPDF(boolean PDF) {
        isPDF = PDF;
    }
}
