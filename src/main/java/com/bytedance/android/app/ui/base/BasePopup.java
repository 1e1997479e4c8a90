/*
 * The constructor calls getLayoutId, so a subclass override runs before that subclass's own fields
 * are assigned and must not read them.
 */
package com.bytedance.android.app.ui.base;

import android.app.Activity;
import android.app.Dialog;

/**
 * A dialog on {@link #mActivity} showing the layout from {@link #getLayoutId()}. It closes only
 * through its own buttons.
 */
public abstract class BasePopup extends Dialog {
    protected final Activity mActivity;

    public BasePopup(Activity activity) {
        super(activity);
        mActivity = activity;
        setContentView(getLayoutId());
        setCancelable(false);
    }

    protected abstract int getLayoutId();
}
