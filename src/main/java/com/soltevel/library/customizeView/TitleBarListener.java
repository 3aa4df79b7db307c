/*
 * Contract for a TitleBar owner: it provides the title object and receives each button once bound,
 * to set its text or click handling.
 */
package com.soltevel.library.customizeView;

import android.widget.Button;

/**
 * What the owner of a TitleBar supplies: the title and hooks for the two bound buttons.
 */
public interface TitleBarListener {
    Object getTitleText();

    void onLeftButtonBound(Button button);

    void onRightButtonBound(Button button);
}
