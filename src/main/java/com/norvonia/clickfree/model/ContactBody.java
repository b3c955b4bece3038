/*
 * Gson maps the two fields to the list_ids and contacts keys, and each contact carries only an
 * email entry.
 */
package com.norvonia.clickfree.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of SendGrid's contact upsert: the lists to add to and the contacts' addresses.
 */
public class ContactBody {

    @SerializedName("list_ids")
    private List<String> listIds;
    @SerializedName("contacts")
    private List<Contact> contacts;

    static class Contact {
        @SerializedName("email")
        String email;
    }
}
