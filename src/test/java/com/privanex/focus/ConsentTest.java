/*
 * Robolectric tests for the consent flow. A first run shows a birth-year dialog; the chosen year
 * decides between child mode 3 and a consent dialog whose accept gives mode 1 and whose decline
 * text gives mode 2. The License button opens an information dialog offering Withdraw Consent in
 * mode 1 or Give Consent in mode 2. Helpers pick a year as a user would and check that a choice is
 * saved, survives a restart and is recorded with its date in consentResult.
 */
package com.privanex.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * Read once when the class loads; the picker's range and each test's birth year are computed
     * from it.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    private static NumberPicker picker(View view) {
        // Depth-first search that returns the first NumberPicker under the view, or null when
        // there is none.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = picker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Scrolls the picker to the label, as the user does. */
    private static void pick(NumberPicker picker, String label) {
        // setValue alone does not notify the change listener, so the listener is called by hand
        // with the old and new values, as a scroll would.
        int old = picker.getValue();
        // Values are offset by the minimum: a label at index 30 maps to value getMinValue() + 30.
        picker.setValue(picker.getMinValue() + Arrays.asList(picker.getDisplayedValues()).indexOf(label));
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, picker.getValue());
    }

    /** Starts on a first run and confirms the birth year. */
    private static MainActivity bornIn(int year) throws InterruptedException {
        MainActivity activity = Host.launch();
        AlertDialog dialog = Host.dialog();
        // The first-run dialog is the only one shown so far, so the latest dialog is the
        // birth-year picker.
        pick(picker(dialog.getWindow().getDecorView()), String.valueOf(year));
        Host.click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        return activity;
    }

    private static AlertDialog license(MainActivity activity) throws InterruptedException {
        // Host.click settles the threads the click starts, so the dialog they post is already the
        // latest when it is read.
        Host.click(Host.find(activity.getWindow().getDecorView(), "License"));
        return Host.dialog();
    }

    /** After a restart the saved mode is read and no dialog shows. */
    private static void assertChoiceLasts(int mode) throws InterruptedException {
        assertEquals(mode, Host.prefs().getInt("consentMode", 0));
        // Counting shown dialogs before the relaunch lets the test prove the restart opened no new
        // dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        assertEquals(mode, Host.launch().consentMode);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    private static void assertRecorded(MainActivity activity, String option) {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1, and no field is zero-padded: day 5 of month
        // index 2 gives "5.3." followed by the year.
        String date = now.get(Calendar.DAY_OF_MONTH) + "." + (now.get(Calendar.MONTH) + 1) + "." + now.get(Calendar.YEAR);
        // The surrounding spaces make the option and the date match as whole fields inside the
        // longer record.
        assertTrue(Host.prefs().getString("consentResult", "").contains(
                " Chosen_option: " + option + " Date_of_choice_dd.mm.yyyy: " + date + " "));
    }

    private static void assertLinks(MainActivity activity, AlertDialog dialog) throws InterruptedException {
        Host.click(Host.find(dialog, "Privacy Policy"));
        // Each click queues one started intent and getNextStartedActivity takes them in order, so
        // the second read sees only the EULA intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_link), intent.getData().toString());
        Host.click(Host.find(dialog, "EULA"));
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.eula_link), intent.getData().toString());
    }

    @Test
    public void birthYearDialogStaysOpenWithoutAYear() throws Exception {
        MainActivity activity = Host.launch();
        AlertDialog dialog = Host.dialog();
        // The dialog cannot be dismissed with back, so a year has to be chosen.
        assertFalse(shadowOf(dialog).isCancelable());
        NumberPicker picker = picker(dialog.getWindow().getDecorView());
        assertEquals(YEAR - 100, picker.getMinValue());
        // Displayed values are indexed by value − minValue; index 0 shows YEAR − 100 and index max
        // − min shows YEAR.
        assertEquals(String.valueOf(YEAR), picker.getDisplayedValues()[picker.getMaxValue() - picker.getMinValue()]);
        assertEquals(String.valueOf(YEAR - 100), picker.getDisplayedValues()[0]);
        // The starting value shows the "----" placeholder, and confirming it leaves the dialog
        // open.
        assertEquals("----", picker.getDisplayedValues()[picker.getValue() - picker.getMinValue()]);
        Host.click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(dialog.isShowing());

        pick(picker, String.valueOf(YEAR - 30));
        // Moving back to the placeholder after a year was chosen is refused too, and consentMode
        // stays 0.
        pick(picker, "----");
        Host.click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(dialog.isShowing());
        assertEquals(0, activity.consentMode);
    }

    @Test
    public void underThirteenGetsChildModeWithoutConsentDialog() throws Exception {
        // A birth year 13 years back already gives mode 3, while 14 years back, in the next test,
        // gives the consent dialog.
        MainActivity activity = bornIn(YEAR - 13);
        assertEquals(3, activity.consentMode);
        assertEquals("G", activity.maxContentRating);
        Bundle extras = Host.adExtras(activity);
        assertEquals("1", extras.getString("npa"));
        assertTrue(extras.getBoolean("tag_for_under_age_of_consent"));
        assertNull(activity.analytics);
        assertNull(ReflectionHelpers.getField(activity, "appBrainAd"));
        // Only the birth-year dialog was ever shown, so child mode skips the consent dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertChoiceLasts(3);
    }

    @Test
    public void thirteenGetsTheConsentDialogAndAcceptIsRecorded() throws Exception {
        MainActivity activity = bornIn(YEAR - 14);
        AlertDialog consent = Host.dialog();
        assertTrue(consent.isShowing());
        assertEquals(activity.getString(R.string.consent), shadowOf(consent).getTitle());
        assertFalse(shadowOf(consent).isCancelable());
        // The negative button is hidden on a first run, so the only choices are accept or tapping
        // the decline text.
        assertEquals(View.GONE, consent.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        for (int text : new int[] {R.string.consent_text, R.string.if_you_dont_want, R.string.you_will_still}) {
            assertNotNull(Host.find(consent, activity.getString(text)));
        }
        assertLinks(activity, consent);

        Host.click(consent, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, activity.consentMode);
        Bundle extras = Host.adExtras(activity);
        assertEquals("G", extras.getString("max_ad_content_rating"));
        assertFalse(extras.containsKey("npa"));
        assertNotNull(activity.analytics);
        assertNotNull(ReflectionHelpers.getField(activity, "appBrainAd"));
        assertRecorded(activity, "I accept");
        assertChoiceLasts(1);
    }

    @Test
    public void tappingTheDeclineTextChoosesNonPersonalized() throws Exception {
        MainActivity activity = bornIn(YEAR - 30);
        AlertDialog consent = Host.dialog();
        String decline = activity.getString(R.string.if_you_dont_want);
        // The decline option is a text view, not a dialog button; tapping it alone closes the
        // dialog and sets mode 2.
        Host.click(Host.find(consent, decline));
        assertFalse(consent.isShowing());
        assertEquals(2, activity.consentMode);
        assertEquals("1", Host.adExtras(activity).getString("npa"));
        assertRecorded(activity, decline);
        assertChoiceLasts(2);
    }

    @Test
    public void informationInPersonalizedModeWithdrawsConsent() throws Exception {
        MainActivity activity = Host.launch(1);
        AlertDialog info = license(activity);
        assertEquals(activity.getString(R.string.information), shadowOf(info).getTitle());
        assertNotNull(Host.find(info, activity.getString(R.string.description)));
        assertNotNull(Host.find(info, "Ads status: Personalized"));
        assertNull(Host.find(info, "Give Consent"));
        assertLinks(activity, info);

        // Withdraw Consent closes the information dialog and opens a confirmation dialog in its
        // place.
        Host.click(Host.find(info, "Withdraw Consent"));
        assertFalse(info.isShowing());
        AlertDialog withdraw = Host.dialog();
        assertEquals(activity.getString(R.string.withdraw_consent), shadowOf(withdraw).getTitle());
        assertNotNull(Host.find(withdraw, activity.getString(R.string.withdraw_consent_test)));
        Host.click(withdraw, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, activity.consentMode);
        // launch(1) wrote only consentMode, so a missing consentResult shows that the negative
        // button recorded nothing.
        assertFalse(Host.prefs().contains("consentResult"));

        Host.click(Host.find(license(activity), "Withdraw Consent"));
        // Confirming saves mode 2 and records the if_you_dont_want text as the chosen option.
        Host.click(Host.dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, activity.consentMode);
        assertEquals(2, Host.prefs().getInt("consentMode", 0));
        assertRecorded(activity, activity.getString(R.string.if_you_dont_want));
    }

    @Test
    public void informationInNonPersonalizedModeGivesConsent() throws Exception {
        MainActivity activity = Host.launch(2);
        AlertDialog info = license(activity);
        assertNotNull(Host.find(info, "Ads status: Non-personalized"));
        assertNull(Host.find(info, "Withdraw Consent"));
        Host.click(info, AlertDialog.BUTTON_POSITIVE);
        assertFalse(info.isShowing());

        info = license(activity);
        Host.click(Host.find(info, "Give Consent"));
        assertFalse(info.isShowing());
        AlertDialog consent = Host.dialog();
        assertEquals(activity.getString(R.string.consent), shadowOf(consent).getTitle());
        // Reached from the information dialog, the consent dialog has a working negative button,
        // unlike on a first run, and pressing it keeps mode 2.
        Host.click(consent, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(consent.isShowing());
        assertEquals(2, activity.consentMode);

        Host.click(Host.find(license(activity), "Give Consent"));
        Host.click(Host.dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, activity.consentMode);
        assertEquals(1, Host.prefs().getInt("consentMode", 0));
        assertRecorded(activity, "I accept");
    }
}
