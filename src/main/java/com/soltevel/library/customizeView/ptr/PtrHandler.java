/*
 * The receiver must call refreshComplete when done; until then pulls are ignored.
 */
package com.soltevel.library.customizeView.ptr;

/**
 * Told when a pull on a PtrFrameLayout starts a refresh.
 */
public interface PtrHandler {
    void onRefreshBegin(PtrFrameLayout frame);
}
