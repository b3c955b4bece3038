/*
 * Every public call goes through run: onProgress is posted, the work runs on a new thread,
 * failures become an alert or a token-expired notice, and offProgress is posted last. Listener
 * calls pass through post, which runs them on the main thread and drops them once clearListeners
 * has run. Instagram and Facebook listings are read page by page until no next cursor is left.
 * Each API client is built on demand from a base URL that a system property can override.
 */
package com.norvonia.clickfree;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.norvonia.clickfree.model.APIError;
import com.norvonia.clickfree.model.FacebookMediaData;
import com.norvonia.clickfree.model.InstagramMediaData;
import com.norvonia.clickfree.model.InstagramMediaItem;
import com.norvonia.clickfree.model.UserData;
import com.norvonia.clickfree.model.UserToken;
import com.norvonia.clickfree.network.AuthInstagramApi;
import com.norvonia.clickfree.network.FacebookApi;
import com.norvonia.clickfree.network.MediaInstagramApi;
import com.norvonia.clickfree.repository.FacebookDataListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fetches Instagram and Facebook media for the photos screen and copies the chosen items onto the
 * drive. The work runs on a worker thread; the listeners hear the results on the main thread.
 */
class PhotosVideosPresenter implements ClearListener {
    /**
     * The field lists the requests ask for; the page size is a string because it travels as a
     * query parameter.
     */
    private static final String MEDIA_FIELDS = "id,media_type,media_url";
    private static final String PHOTO_FIELDS = "id,images";
    private static final String PAGE_SIZE = "25";
    /** The Graph API's error code for an invalid or expired access token. */
    private static final int TOKEN_EXPIRED = 190;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * All three are nulled together by clearListeners, which is why post only checks
     * facebookProgressListener.
     */
    private InstagramDataListener instagramDataListener;
    private FacebookDataListener facebookDataListener;
    private FacebookProgressListener facebookProgressListener;

    PhotosVideosPresenter(Context context, InstagramDataListener instagramDataListener,
                          FacebookDataListener facebookDataListener, FacebookProgressListener facebookProgressListener) {
        this.context = context;
        this.instagramDataListener = instagramDataListener;
        this.facebookDataListener = facebookDataListener;
        this.facebookProgressListener = facebookProgressListener;
    }

    /** Exchanges the login's code for an Instagram token, then fetches the user and every page of media. */
    void callUserToken(String token, String instagramAppId, String instagramAppSecret) {
        run(() -> {
            // Trades the login's code, the app id and secret and the redirect URL from resources
            // for a token and the user's id.
            UserToken userToken = body(api(R.string.instagram_auth_url, AuthInstagramApi.class).getUserToken(instagramAppId,
                    instagramAppSecret, "authorization_code", context.getString(R.string.redirect_url), token));
            String accessToken = userToken.getAccessToken();
            MediaInstagramApi mediaApi = api(R.string.instagram_graph_url, MediaInstagramApi.class);
            UserData userData = body(mediaApi.getUserData(userToken.getUserId(), "id,username", accessToken));
            // The user name is posted before the media are fetched, so the title fills in first.
            post(() -> instagramDataListener.onInstagramUserLoggedAs(userData));
            InstagramMediaData page = body(mediaApi.getUserPhotos(MEDIA_FIELDS, accessToken));
            List<InstagramMediaItem> items = new ArrayList<>(page.getData());
            // Keeps fetching while a next cursor is given; with 60 items at 25 a page, that is the
            // first page plus two more.
            while (page.getPaging() != null && page.getPaging().nextCursor() != null) {
                page = body(mediaApi.getNextCollection(userToken.getUserId(), accessToken, MEDIA_FIELDS, PAGE_SIZE,
                        page.getPaging().nextCursor()));
                items.addAll(page.getData());
            }
            // The presenter passes itself along as the ClearListener.
            post(() -> instagramDataListener.onInstagramMediaData(items, this));
        });
    }

    /** Fetches every page of the user's Facebook photos. */
    void getFacebookPhotos(String token, String userId) {
        run(() -> {
            FacebookApi facebookApi = api(R.string.facebook_graph_url, FacebookApi.class);
            FacebookMediaData photos = body(facebookApi.getUserPhotos(userId, PHOTO_FIELDS, token));
            // Later pages are appended to the first page's list, so the object posted holds every
            // photo.
            FacebookMediaData page = photos;
            while (page.getPaging() != null && page.getPaging().nextCursor() != null) {
                page = body(facebookApi.getNextCollection(userId, token, PHOTO_FIELDS, PAGE_SIZE, page.getPaging().nextCursor()));
                photos.getData().addAll(page.getData());
            }
            post(() -> facebookDataListener.onFacebookMediaData(photos));
        });
    }

    /** Downloads each chosen item (file name to address) into the drive's photos folder. */
    void downloadToDrive(Map<String, String> chosen, ProgressListener progressListener) {
        run(() -> {
            int done = 0;
            for (Map.Entry<String, String> item : chosen.entrySet()) {
                // Each address is opened and saved under its name; a failing item throws out of
                // the loop, so the rest are skipped and an alert is shown.
                try (InputStream in = new URL(item.getValue()).openStream()) {
                    MainActivityPresenter.savePhoto(in, item.getKey());
                }
                // Copied into a fixed value for the lambda; three items post 1, 2 and 3 of 3.
                int progress = ++done;
                post(() -> progressListener.onProgress(progress, chosen.size()));
            }
        });
    }

    @Override
    public void clearListeners() {
        instagramDataListener = null;
        facebookDataListener = null;
        facebookProgressListener = null;
    }

    private interface Work {
        void run() throws IOException;
    }

    /** Runs the work off the main thread between onProgress and offProgress, reporting what fails. */
    private void run(Work work) {
        // Posted from the calling thread, so onProgress arrives on the main thread, normally
        // before any result.
        post(() -> facebookProgressListener.onProgress());
        new Thread(() -> {
            try {
                work.run();
            } catch (ApiException e) {
                // The code may be null when the error reply had none, so it is checked before
                // unboxing.
                if (e.code != null && e.code == TOKEN_EXPIRED) {
                    post(() -> instagramDataListener.onTokenExpired(true));
                } else {
                    post(() -> facebookProgressListener.onAlert(context.getString(R.string.media_fetch_failed, e.code)));
                }
            } catch (IOException | RuntimeException e) {
                post(() -> facebookProgressListener.onAlert(context.getString(R.string.media_fetch_failed, e.getMessage())));
            }
            // Posted after success and failure alike, so the busy state always ends.
            post(() -> facebookProgressListener.offProgress());
        }).start();
    }

    /** Runs the call on the main thread unless the listeners have been cleared. */
    private void post(Runnable call) {
        mainHandler.post(() -> {
            // The check happens when the call runs on the main thread, so results queued before
            // clearListeners are dropped too.
            if (facebookProgressListener != null) call.run();
        });
    }

    /** The base URL setting: the system property clickfree.<resource name>, else the resource. */
    private <T> T api(int baseUrl, Class<T> type) {
        String url = System.getProperty("clickfree." + context.getResources().getResourceEntryName(baseUrl),
                context.getString(baseUrl));
        // A new Retrofit client is built on every call, with Gson turning replies into the model
        // classes.
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build().create(type);
    }

    /** The reply's body; an error reply throws with the code of its APIError. */
    private static <T> T body(Call<T> call) throws IOException {
        Response<T> response = call.execute();
        // A successful reply returns its body as it is, which may be null.
        if (response.isSuccessful()) return response.body();
        APIError error = new Gson().fromJson(response.errorBody().charStream(), APIError.class);
        // When the error body does not parse into an error with a nested code, the exception
        // carries a null code.
        throw new ApiException(error == null || error.getError() == null ? null : error.getError().getCode());
    }

    /**
     * A subclass of IOException, so run must catch it before the general IOException case.
     */
    private static class ApiException extends IOException {
        final Integer code;

        ApiException(Integer code) {
            super("API error " + code);
            this.code = code;
        }
    }
}
