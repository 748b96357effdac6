/*
 * Destroys the dialog's banner when the dialog is dismissed, whether by a button or by back, so
 * the ad view is released together with the dialog.
 */
package kr.privetor.smartad.internal;

import android.content.DialogInterface;

import kr.privetor.smartad.SmartAdBanner;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final SmartAdAlertDialog dialog;
    public final SmartAdBanner banner;

    public DialogDismissListener(SmartAdAlertDialog dialog, SmartAdBanner banner) {
        this.dialog = dialog;
        this.banner = banner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        banner.destroy();
    }
}
