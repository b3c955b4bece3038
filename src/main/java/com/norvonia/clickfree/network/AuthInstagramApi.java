/*
 * Retrofit interface that exchanges an authorization code for a UserToken by posting form-encoded
 * fields to oauth/access_token, relative to the base URL set on the Retrofit builder.
 */
package com.norvonia.clickfree.network;

import com.norvonia.clickfree.model.UserToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthInstagramApi {

    @FormUrlEncoded
    @POST("oauth/access_token")
    Call<UserToken> getUserToken(@Field("app_id") String app_id,
                                 @Field("app_secret") String app_secret,
                                 @Field("grant_type") String grant_type,
                                 @Field("redirect_uri") String redirect_uri,
                                 @Field("code") String code);
}
