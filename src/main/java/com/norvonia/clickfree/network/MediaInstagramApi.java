/*
 * Retrofit interface for media and user data. getUserPhotos reads the media of the token's owner,
 * getUserData reads chosen fields of one id, and getNextCollection pages on with a limit and an
 * "after" cursor.
 */
package com.norvonia.clickfree.network;

import com.norvonia.clickfree.model.InstagramMediaData;
import com.norvonia.clickfree.model.UserData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MediaInstagramApi {
    /**
     * "me" names no id in the path, so the server resolves the user from access_token.
     */
    @GET("me/media")
    Call<InstagramMediaData> getUserPhotos(@Query("fields") String fields,
                                           @Query("access_token") String access_token);

    @GET("{id}")
    Call<UserData> getUserData(@Path("id") String id,
                               @Query("fields") String fields,
                               @Query("access_token") String access_token);

    /**
     * Unlike the other two paths, this one carries the version prefix v1.0.
     */
    @GET("v1.0/{id}/media")
    Call<InstagramMediaData> getNextCollection(@Path("id") String id,
                                               @Query("access_token") String access_token,
                                               @Query("fields") String fields,
                                               @Query("limit") String limit,
                                               @Query("after") String after);
}
