/*
 * Callback contract for clearing an implementer's listeners; declares one method.
 */
package com.norvonia.clickfree;

public interface ClearListener {
    void clearListeners();
}
