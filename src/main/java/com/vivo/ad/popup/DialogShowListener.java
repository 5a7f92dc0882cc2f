/*
 * Once the dialog appears, passes the media container's screen position and the window's size to
 * the dialog's listener, if one is set.
 */
package com.vivo.ad.popup;

import android.content.DialogInterface;
import android.view.View;

final class DialogShowListener implements DialogInterface.OnShowListener {
    private final AdDialog dialog;

    DialogShowListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (this.dialog.listener != null) {
            int[] location = new int[2];
            this.dialog.mediaContainer.getLocationOnScreen(location);
            View window = this.dialog.getWindow().getDecorView();
            // The argument order is y, x, height, width: location[1] is the top edge and
            // location[0] the left.
            this.dialog.listener.onPositionChanged(location[1], location[0], window.getHeight(), window.getWidth());
        }
    }
}
