/*
 * It has one abstract method, so it can be supplied as a lambda or a method reference.
 */
package com.norvonia.clickfree.repository;

import com.norvonia.clickfree.model.FacebookMediaData;

/**
 * Callback for the Facebook photos fetched; null when the login was cancelled.
 */
public interface FacebookDataListener {
    void onFacebookMediaData(FacebookMediaData facebookMediaData);
}
