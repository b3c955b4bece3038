/*
 * Retrofit interface with one PUT that sends a ContactBody as the JSON body to marketing/contacts.
 */
package com.norvonia.clickfree.network;

import com.norvonia.clickfree.model.ContactBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public interface SendGridApi {
    @Headers("Content-Type: application/json")
    @PUT("marketing/contacts")
    Call<Void> saveEmail(@Body ContactBody json);
}
