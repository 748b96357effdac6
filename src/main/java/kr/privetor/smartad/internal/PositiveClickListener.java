/*
 * Click handler for the dialog's first button: it reports result 1 to the listener when one is
 * set, then dismisses the dialog, so the listener hears the choice before the dismiss callback
 * destroys the banner.
 */
package kr.privetor.smartad.internal;

import android.view.View;

public class PositiveClickListener implements View.OnClickListener {
    public final SmartAdAlertDialog dialog;

    public PositiveClickListener(SmartAdAlertDialog smartAdDialog) {
        this.dialog = smartAdDialog;
    }

    @Override
    public void onClick(View view) {
        if (SmartAdAlertDialog.getListener(dialog) != null)
            SmartAdAlertDialog.getListener(dialog).result(1);
        dialog.dismiss();
    }
}
