/*
 * Retrofit interface for paged photo requests. getUserPhotos fetches the first page for a user,
 * and getNextCollection fetches following pages using a limit and an "after" cursor.
 */
package com.norvonia.clickfree.network;

import com.norvonia.clickfree.model.FacebookMediaData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FacebookApi {
    /**
     * Returns photo data for a user. The path has no version prefix, unlike getNextCollection.
     */
    @GET("{user_id}/photos")
    Call<FacebookMediaData> getUserPhotos(@Path("user_id") String user_id,
                                          @Query("fields") String fields,
                                          @Query("access_token") String access_token);

    /**
     * The query parameters come in a different order than in getUserPhotos; "after" holds the
     * cursor taken from the previous page.
     */
    @GET("v5.0/{id}/photos")
    Call<FacebookMediaData> getNextCollection(@Path("id") String id,
                                              @Query("access_token") String access_token,
                                              @Query("fields") String fields,
                                              @Query("limit") String limit,
                                              @Query("after") String after);
}
