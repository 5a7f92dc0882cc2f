/*
 * Dismisses the AdDialog it was built with, whatever view was clicked.
 */
package com.vivo.ad.popup;

import android.view.View;

final class DialogClickListener implements View.OnClickListener {
    private final AdDialog dialog;

    DialogClickListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
