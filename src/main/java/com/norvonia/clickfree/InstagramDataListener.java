/*
 * Callback contract for reporting Instagram token expiry, the logged-in user's data, and fetched
 * media items paired with a ClearListener.
 */
package com.norvonia.clickfree;

import com.norvonia.clickfree.model.InstagramMediaItem;
import com.norvonia.clickfree.model.UserData;

import java.util.List;

public interface InstagramDataListener {
    void onTokenExpired(boolean tokenExpired);

    void onInstagramUserLoggedAs(UserData userData);

    void onInstagramMediaData(List<InstagramMediaItem> arrayList, ClearListener clearListener);
}
