/*
 * Runs the photos screen against a local GraphServer created with the app's Instagram id, secret
 * and redirect URL. Its first page holds two items, and it has one user, ann, who owns three
 * pictures. System properties named clickfree.<setting> point the screen's three API addresses at
 * that server. The Facebook SDK's login screen is answered by hand with a token result built from
 * the SDK's own request. waitForPresenter paces each test by the progress bar, since fetching and
 * saving run off the main thread. tearDown stops the server and clears the properties, the current
 * AccessToken and the drive.
 */
package com.norvonia.clickfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.facebook.login.LoginTargetApp;
import com.norvonia.clickfree.usb.UsbOtgManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import graphserver.GraphServer;

/** Photos from Instagram and Facebook, fetched from the local GraphServer and saved onto the drive. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    /**
     * Each name becomes the property clickfree.<name>. All three are set to the same server
     * address in setUp and cleared in tearDown.
     */
    private static final String[] URL_SETTINGS = {"instagram_auth_url", "instagram_graph_url", "facebook_graph_url"};

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private GraphServer server;
    private String user;

    @Before
    public void setUp() throws Exception {
        // a phone starts the SDK's provider with the app (see the manifest); Robolectric does not
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        // a first page of two items, so that three come in two pages
        server = new GraphServer(context.getString(R.string.instagram_app_id),
                context.getString(R.string.instagram_app_secret), context.getString(R.string.redirect_url), 2);
        // Properties are JVM-wide, so they must be cleared in tearDown or later tests would still
        // reach a stopped server.
        for (String setting : URL_SETTINGS) {
            System.setProperty("clickfree." + setting, server.url());
        }
        // addUser returns the user's id. The tests use it both to ask the server for tokens and as
        // an AccessToken's user id.
        user = server.addUser("ann");
        // Picture i holds the bytes {i, 1, 2, 3}, so a saved file can be identified by its first
        // byte. The third picture, for instance, is {2, 1, 2, 3}.
        for (int i = 0; i < 3; i++) {
            server.addMedia(user, new byte[]{(byte) i, 1, 2, 3});
        }
    }

    @After
    public void tearDown() {
        server.stop();
        for (String setting : URL_SETTINGS) {
            System.clearProperty("clickfree." + setting);
        }
        // The current AccessToken is static SDK state, so it is reset to keep one test's login
        // from carrying into the next.
        AccessToken.setCurrentAccessToken(null);
        TestDrive.detach();
    }

    /**
     * Opens the screen through main's photosvideos tile, so the screen receives the intent main
     * builds for it.
     */
    private static PhotosVideosActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.photosvideos).performClick();
        Intent photos = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(PhotosVideosActivity.class, photos).setup().get();
    }

    /** Waits for the presenter's work: its progress bar shows from the start until the results are in. */
    private static void waitForPresenter(PhotosVideosActivity photos) throws InterruptedException {
        View progress = photos.findViewById(R.id.progress_bar);
        // Polls up to 500 times, 20 ms apart, for roughly ten seconds. Each round runs the main
        // looper so posted results can land. It returns as soon as the bar is GONE. After the last
        // try it returns anyway, and the assertions that follow then fail.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (progress.getVisibility() == View.GONE) return;
            Thread.sleep(20);
        }
    }

    /**
     * Laid out in a 1000 by 1000 box so that holders exist for all three items.
     */
    private static RecyclerView gallery(PhotosVideosActivity photos) {
        RecyclerView gallery = photos.findViewById(R.id.imageGalleryRecyclerview);
        gallery.measure(0, 0);
        gallery.layout(0, 0, 1000, 1000);
        return gallery;
    }

    private static String title(PhotosVideosActivity photos) {
        return ((TextView) photos.findViewById(R.id.app_name_text)).getText().toString();
    }

    /** Plays the one login screen the SDK started: answers it with the result given, and returns its request. */
    private static LoginClient.Request answerLogin(PhotosVideosActivity photos, int resultCode, String code, String userId) {
        // The SDK posts the start of its login screen, so the looper runs before the started
        // intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(photos).getNextStartedActivityForResult().intent;
        // Every start after the first is drained from the queue, and none may carry a second login
        // request.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(photos).getNextStartedActivityForResult()) != null; ) {
            assertNull(next.intent.getBundleExtra(LoginFragment.REQUEST_KEY)); // one login at a time
        }
        LoginClient.Request request = login.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        Intent result = null;
        // A null code sends no result intent, which is how the cancelled login is played.
        // Otherwise the code becomes a token carrying the request's app id and permissions for the
        // user given.
        if (code != null) {
            AccessToken token = new AccessToken(code, request.getApplicationId(), userId, request.getPermissions(),
                    null, null, null, null, null, null);
            result = new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.Companion.createTokenResult(request, token));
        }
        shadowOf(photos).receiveResult(login, resultCode, result);
        return request;
    }

    @Test
    public void loggedInPhotosAreListedAndTwoChosenLandOnTheDrive() throws Exception {
        AccessToken.setCurrentAccessToken(new AccessToken(server.token(user), context.getString(R.string.facebook_app_id),
                user, null, null, null, null, null, null, null));
        File drive = temp.newFolder("DRIVE");
        TestDrive.attach(drive, true);
        UsbOtgManager.getInstance().setup(context);
        PhotosVideosActivity photos = open();
        photos.findViewById(R.id.backup_facebook_photos).performClick();
        waitForPresenter(photos);

        RecyclerView gallery = gallery(photos);
        // Three items with a page size of 2 means the second page was fetched and merged into the
        // list.
        assertEquals(3, gallery.getAdapter().getItemCount());
        // Rows 0 and 2 are the first and third pictures. Only those two may end up in Photos on
        // the drive.
        gallery.findViewHolderForAdapterPosition(0).itemView.performClick();
        gallery.findViewHolderForAdapterPosition(2).itemView.performClick();
        photos.findViewById(R.id.done_text).performClick();
        waitForPresenter(photos);

        File[] saved = new File(drive, "Photos").listFiles();
        assertEquals(2, saved.length);
        // The third picture's bytes, {2, 1, 2, 3}, must be found in 1003.jpg. The title then
        // reports 2 of 2 saved.
        assertArrayEquals(new byte[]{2, 1, 2, 3}, Files.readAllBytes(new File(drive, "Photos/1003.jpg").toPath()));
        assertEquals(context.getString(R.string.saved_to_drive, 2, 2), title(photos));
    }

    @Test
    public void aFreshLoginTradesItsTokenForTheUsersMediaThenStaysLoggedIn() throws Exception {
        PhotosVideosActivity photos = open();
        photos.findViewById(R.id.backup_instagram_photos).performClick();
        // server.login gives a code the server accepts. The request must target Instagram and ask
        // for both media permissions.
        LoginClient.Request request = answerLogin(photos, Activity.RESULT_OK, server.login(user), user);
        assertEquals(LoginTargetApp.INSTAGRAM, request.getLoginTargetApp());
        assertTrue(request.getPermissions().containsAll(Set.of("instagram_graph_user_profile", "instagram_graph_user_media")));
        waitForPresenter(photos);
        assertEquals("ann", title(photos));
        assertEquals(3, gallery(photos).getAdapter().getItemCount());

        // No second login screen is answered here. The Facebook fetch reuses the token the first
        // login left as current.
        photos.findViewById(R.id.backup_facebook_photos).performClick();
        waitForPresenter(photos);
        assertEquals(user, AccessToken.getCurrentAccessToken().getUserId());
        assertEquals(3, gallery(photos).getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedScreenBuildsItsLoginAgain() throws Exception {
        AccessToken.setCurrentAccessToken(new AccessToken(server.token(user), context.getString(R.string.facebook_app_id),
                user, null, null, null, null, null, null, null));
        ActivityController<PhotosVideosActivity> controller = Robolectric.buildActivity(PhotosVideosActivity.class).setup();
        controller.get().findViewById(R.id.backup_facebook_photos).performClick();
        waitForPresenter(controller.get());
        // The recreated instance must set itself up again and list all three items with no new
        // login.
        controller.recreate();
        waitForPresenter(controller.get());
        assertEquals(3, gallery(controller.get()).getAdapter().getItemCount());
    }

    @Test
    public void aCancelledLoginReportsNoMedia() {
        PhotosVideosActivity photos = open();
        photos.findViewById(R.id.backup_instagram_photos).performClick();
        // A cancelled login leaves nothing in main_container and an empty gallery. Since nothing
        // is fetched, the test only runs the looper and does not wait on the bar.
        answerLogin(photos, Activity.RESULT_CANCELED, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(photos.getSupportFragmentManager().findFragmentById(R.id.main_container));
        assertEquals(0, gallery(photos).getAdapter().getItemCount());
    }

    @Test
    public void anApiErrorAndAnExpiredTokenReachTheListeners() throws Exception {
        PhotosVideosActivity photos = open();
        photos.findViewById(R.id.backup_instagram_photos).performClick();
        // The server does not accept not-a-code, so the fetch fails and an alert shows
        // media_fetch_failed filled in with 100.
        answerLogin(photos, Activity.RESULT_OK, "not-a-code", "42");
        waitForPresenter(photos);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.media_fetch_failed, 100),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());

        String token = server.token(user);
        // Once the server marks the token expired, the Facebook fetch shows session_expired and
        // clears the current AccessToken.
        server.expire(token);
        AccessToken.setCurrentAccessToken(new AccessToken(token, context.getString(R.string.facebook_app_id),
                user, null, null, null, null, null, null, null));
        photos.findViewById(R.id.backup_facebook_photos).performClick();
        waitForPresenter(photos);
        assertEquals(context.getString(R.string.session_expired), ShadowToast.getTextOfLatestToast());
        assertNull(AccessToken.getCurrentAccessToken());
    }
}
