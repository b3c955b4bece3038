/*
 * Mutable holder that pairs a display name with an idLng value; the constructor sets both, and
 * each can be changed through its setter.
 */
package com.norvonia.clickfree.language;

public class LanguageModel {
    String name,idLng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdLng() {
        return idLng;
    }

    public void setIdLng(String idLng) {
        this.idLng = idLng;
    }

    public LanguageModel(String name, String idLng) {
        this.name = name;
        this.idLng = idLng;
    }
}
