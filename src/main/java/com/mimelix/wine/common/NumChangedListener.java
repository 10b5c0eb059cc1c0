/*
 * Callback interface through which a changed integer count is reported.
 */
package com.mimelix.wine.common;

public interface NumChangedListener {
    void numchanged(int num);
}
