/*
 * Click handler for the dialog's second button: it reports result 2 to the dialog's listener when
 * one is set, then dismisses the dialog, which also destroys its banner.
 */
package kr.privetor.smartad.internal;

import android.view.View;

public class NegativeClickListener implements View.OnClickListener {
    public final SmartAdAlertDialog dialog;

    public NegativeClickListener(SmartAdAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (SmartAdAlertDialog.getListener(dialog) != null)
            SmartAdAlertDialog.getListener(dialog).result(2);
        dialog.dismiss();
    }
}
