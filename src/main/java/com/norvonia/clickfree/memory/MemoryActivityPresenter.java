package com.norvonia.clickfree.memory;

import com.norvonia.clickfree.MainActivityPresenter;

/**
 * The drive work behind the drive browser.
 */
public class MemoryActivityPresenter {
    public static boolean verifyConnection() {
        return MainActivityPresenter.verifyConnection();
    }
}
