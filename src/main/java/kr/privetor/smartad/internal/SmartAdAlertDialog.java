/*
 * Shows a modal dialog with a title, a banner ad and one or two buttons, and reports how it closed
 * through SmartAdAlertListener.result: 1 for the first button, 2 for the second, 3 for back.
 * onCreate starts the banner load and shows a spinner. Whichever comes first ends the loading
 * state: the banner's loaded or failed callback, or HideLoadingTask after delayMillis. Every way
 * of closing the dialog ends in dismissal, and DialogDismissListener then destroys the banner.
 */
package kr.privetor.smartad.internal;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import kr.privetor.smartad.SmartAdBanner;

public class SmartAdAlertDialog extends Dialog implements SmartAdBanner.OnSmartAdBannerListener {
    /**
     * Becomes 1 or 2 when the caller passes 0; any other value is kept as given.
     */
    public int variant = 0;
    public String publisherId, placementId;
    /**
     * This value is read only in onCreate when the timer is posted, so a change takes effect only
     * if it is made before the dialog is first shown; 3000 means 3 seconds.
     */
    public long delayMillis = 3000;

    public String title, button1Text, button2Text;
    public ProgressBar progressBar;
    public TextView button1, button2;
    /**
     * This may be null; each caller of result checks for null first.
     */
    public SmartAdAlertListener listener;

    public interface SmartAdAlertListener {
        /**
         * which is 1 for the first button, 2 for the second, and 3 for back.
         */
        void result(int which);
    }

    public static void show(Context context, int variant, String publisherId, String placementId, String title, SmartAdAlertListener listener) {
        // Gives the one-button form: the first button gets the platform OK label, and a null
        // button2Text hides the second button.
        show(context, variant, publisherId, placementId, title, context.getString(android.R.string.ok), null, listener);
    }

    public static void show(Context context, int variant,
                            String publisherId, String placementId,
                            String title, String button1Text, String button2Text, SmartAdAlertListener listener) {
        // The dialog is shown at once and no reference is returned, so only its own buttons or
        // back can close it.
        new SmartAdAlertDialog(context, variant, publisherId, placementId, title, button1Text, button2Text, listener).show();
    }

    public SmartAdAlertDialog(Context context, int variant,
                              String publisherId, String placementId,
                              String title, String button1Text, String button2Text, SmartAdAlertListener listener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        // variant 0 picks one at random
        this.variant = (variant == 0 ? AdHelper.randomVariant() : variant);
        this.publisherId = publisherId;
        this.placementId = placementId;
        this.title = title;
        this.button1Text = button1Text;
        this.button2Text = button2Text;
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        // The back result is reported before super dismisses the dialog, so the listener runs
        // before the banner is destroyed.
        if (listener != null) listener.result(3);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated layout must contain every id looked up below, because findViewById returns
        // null for a missing id and the next call on that view would then throw.
        setContentView(Layouts.alert_smartad);

        ((TextView) findViewById(ViewIds.txtTitle)).setText(title);
        progressBar = findViewById(ViewIds.pbLoading);
        SmartAdBanner smartAdBanner = findViewById(ViewIds.smartAdBanner);
        // The listener is registered before loadAd, so a result reported during that call still
        // reaches this dialog.
        smartAdBanner.setOnSmartAdBannerListener(this);
        button1 = findViewById(ViewIds.btnAction1);
        button2 = findViewById(ViewIds.btnAction2);
        if (AdHelper.canShowAd(this)) {
            progressBar.setVisibility(View.VISIBLE);
            smartAdBanner.loadAd(3, variant, publisherId, placementId);
            // This is a fallback in case no banner callback arrives: after delayMillis the spinner
            // is hidden and the buttons are enabled anyway. The no-argument Handler binds to the
            // current thread's Looper, so onCreate must run on the UI thread.
            new Handler().postDelayed(new HideLoadingTask(this), delayMillis);
        } else {
            // When no ad may be shown, the banner is removed from the layout and the buttons are
            // usable at once, without a spinner.
            smartAdBanner.setVisibility(View.GONE);
            button1.setEnabled(true);
            button2.setEnabled(true);
        }
        button1.setText(button1Text);
        button1.setOnClickListener(new PositiveClickListener(this));
        // A null second label hides that button, so only results 1 and 3 can occur.
        if (button2Text != null) {
            button2.setText(button2Text);
            button2.setOnClickListener(new NegativeClickListener(this));
        } else button2.setVisibility(View.GONE);

        // Each dismissal path (either button, or back) goes through this listener, so the banner
        // is always destroyed exactly where the dialog closes.
        setOnDismissListener(new DialogDismissListener(this, smartAdBanner));
    }

    /**
     * This can run twice, first from a banner callback and again from the timer. That is harmless,
     * because it only sets visibility and enabled state.
     */
    public final void resetLoadingState() {
        progressBar.setVisibility(View.GONE);
        button1.setEnabled(true);
        button2.setEnabled(true);
    }

    @Override
    public void onBannerLoaded(int type) {
        resetLoadingState();
    }

    @Override
    public void onBannerFailed(int type) {
        resetLoadingState();
    }

    public static void resetDialog(SmartAdAlertDialog dialog) {
        dialog.resetLoadingState();
    }

    /**
     * This static accessor lets the click listeners read the listener field and null-check it
     * before they call result.
     */
    public static SmartAdAlertListener getListener(SmartAdAlertDialog smartAdAlertDialog) {
        return smartAdAlertDialog.listener;
    }
}
