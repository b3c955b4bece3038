/*
 * Hosts a login button for Instagram media access and sends the outcome to a presenter or a
 * listener. The caller's isLogged decides the path in onCreateView. When it is false, a login
 * asking for profile and media read permissions starts at once. Its result arrives through
 * onActivityResult into the callback manager, and on success the new token goes to the presenter
 * with the app id and secret from string resources. When isLogged is true, the current access
 * token and user id go straight to the presenter's photo fetch.
 */
package com.norvonia.clickfree;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvonia.clickfree.repository.FacebookDataListener;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.LoginTargetApp;
import com.facebook.login.widget.LoginButton;

import java.util.Arrays;

import timber.log.Timber;

public class InstagramAuthFragment extends Fragment {

    /**
     * Instagram Graph read access, one for the profile and one for media.
     */
    private static final String READ_PERMISSION_USER_PROFILE = "instagram_graph_user_profile";
    private static final String READ_PERMISSION_USER_MEDIA = "instagram_graph_user_media";

    private FacebookDataListener facebookDataListener;
    private boolean isLogged;
    private String token;
    private PhotosVideosPresenter photosVideosPresenter;
    /**
     * Created only on the not-logged path; onActivityResult forwards results into it.
     */
    private CallbackManager callbackManager;

    public InstagramAuthFragment(PhotosVideosPresenter photosVideosPresenter,
                                 FacebookDataListener facebookDataListener, boolean isLogged) {
        this.facebookDataListener = facebookDataListener;
        this.photosVideosPresenter = photosVideosPresenter;
        this.isLogged = isLogged;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.facebook_auth_dialog, container, false);
        LoginButton loginButton = view.findViewById(R.id.login_button);
        if (!isLogged) {
            // The caller supplies isLogged. When it is false, one login with both permissions is
            // started here, aimed at Instagram first.
            LoginManager.getInstance().setLoginTargetApp(LoginTargetApp.INSTAGRAM);
            // Login starts before the callback is registered below. Its result comes back later
            // through onActivityResult, after onCreateView has returned, so the callback is in
            // place by then.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(READ_PERMISSION_USER_PROFILE, READ_PERMISSION_USER_MEDIA));
            loginButton.setFragment(this);
            callbackManager = CallbackManager.Factory.create();
            loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    Timber.d("Login Result success");
                    AccessToken accessToken = loginResult.getAccessToken();
                    if (accessToken != null) {
                        // A success without an access token does nothing further: neither the
                        // presenter nor the listener is called.
                        token = accessToken.getToken();
                        String instagramAppId = getResources().getString(R.string.instagram_app_id);
                        String instagramAppSecret = getResources().getString(R.string.instagram_app_secret);
                        photosVideosPresenter.callUserToken(token, instagramAppId, instagramAppSecret);
                    }
                }

                @Override
                public void onCancel() {
                    // Cancellation is reported to the listener as null media data, and so is an
                    // error below.
                    facebookDataListener.onFacebookMediaData(null);
                    Timber.d("registerCallback onCancel");
                }

                @Override
                public void onError(FacebookException error) {
                    Timber.d(error);
                    facebookDataListener.onFacebookMediaData(null);
                }
            });
        } else {
            // Relies on the caller passing isLogged as true only when the SDK holds a current
            // token, since the token is dereferenced right away.
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            token = accessToken.getToken();
            String userId = accessToken.getUserId();
            photosVideosPresenter.getFacebookPhotos(token, userId);
        }

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the fragment keeps no reference to the listener or the callback state once it
        // is destroyed.
        facebookDataListener = null;
        callbackManager = null;
    }
}
