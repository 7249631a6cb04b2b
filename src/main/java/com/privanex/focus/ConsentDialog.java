package com.privanex.focus;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ConsentDialog {

    /**
     * The activity whose consent state is read and changed; its activity field supplies the
     * context for the dialog and text views.
     */
    final MainActivity activity;
    AlertDialog dialog;

    public ConsentDialog(MainActivity mainActivity) {

        activity = mainActivity;
        dialog = null;
    }

    public final void showConsentDialog() {
        AlertDialog.Builder adb = new AlertDialog.Builder(activity.activity);
        adb.setTitle(R.string.consent);
        if (activity.consentMode == 0) {
            adb.setCancelable(false);
        }
        ScrollView scrollView = new ScrollView(activity.getApplicationContext());
        LinearLayout linearLayout = new LinearLayout(activity.getApplicationContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout);

        TextView consentText = new TextView(activity.activity);
        consentText.setText(R.string.consent_text);
        linearLayout.addView(consentText);

        TextView ifDontWantText = new TextView(activity.activity);
        ifDontWantText.setText(R.string.if_you_dont_want);
        ifDontWantText.setOnClickListener(new DeclineConsentListener(this));
        linearLayout.addView(ifDontWantText);

        TextView youWillStillText = new TextView(activity.activity);
        youWillStillText.setText(R.string.you_will_still);
        linearLayout.addView(youWillStillText);

        TextView privacyPolicy = new TextView(activity.activity);
        // The underline span covers the whole string so the line reads as a link; the leading
        // newline spaces it from the text above.
        SpannableString ssPrivacyPolicy = new SpannableString("\nPrivacy Policy");
        UnderlineSpan usPrivacyPolicy = new UnderlineSpan();
        ssPrivacyPolicy.setSpan(usPrivacyPolicy, 0, ssPrivacyPolicy.length(), 0);
        privacyPolicy.setText(ssPrivacyPolicy);
        privacyPolicy.setOnClickListener(new PrivacyLinkListener(this));
        linearLayout.addView(privacyPolicy);

        TextView eulaLink = new TextView(activity.activity);
        SpannableString ssEula = new SpannableString("EULA");
        UnderlineSpan usEula = new UnderlineSpan();
        ssEula.setSpan(usEula, 0, ssEula.length(), 0);
        eulaLink.setText(ssEula);
        eulaLink.setOnClickListener(new OpenEulaListener(this));
        linearLayout.addView(eulaLink);

        adb.setView(scrollView);
        adb.setPositiveButton("I accept", new AcceptConsentListener(this));
        if (activity.consentMode != 0) {
            adb.setNegativeButton("Cancel", new DismissDialogListener(this));
        }
        dialog = adb.create();
        dialog.show();
    }
}
