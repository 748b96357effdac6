/*
 * A Runnable that SmartAdAlertDialog posts with a delay; when run, it ends the dialog's loading
 * state through resetDialog.
 */
package kr.privetor.smartad.internal;

public class HideLoadingTask implements Runnable {
    public final SmartAdAlertDialog dialog;

    public HideLoadingTask(SmartAdAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        SmartAdAlertDialog.resetDialog(dialog);
    }
}
