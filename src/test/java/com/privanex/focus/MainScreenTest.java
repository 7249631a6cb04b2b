/*
 * Robolectric tests of the main screen: the card trick walked step by step, rejection of bad
 * input, the description button, the More link to the store and the back-press rating prompt.
 * Launches save consent mode 1 first so no consent dialog gets in the way, except where a second
 * launch relies on the mode already saved.
 */
package com.privanex.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static int card(MainActivity activity) {
        // The resource id the card's background drawable was created from, read through
        // Robolectric's shadow.
        return shadowOf(activity.cardImage.getBackground()).getCreatedFromResId();
    }

    @Test
    public void cardTrickNamesTheCard() throws Exception {
        MainActivity activity = Host.launch(1);
        int[] steps = {R.string.Select_card, R.string.subtract_one, R.string.multiply_two, R.string.subtract_one_again,
                R.string.add_number, R.string.print_result};
        // Each pair follows from the steps: (card − 1) × 2 − 1 + card = 3 × card − 3, so 27 = 3 ×
        // 10 − 3 names the ten.
        String[][] results = {{"12", "5"}, {"27", "10"}, {"3", "2"}};
        int[] cards = {R.drawable.five, R.drawable.ten, R.drawable.two};
        for (int round = 0; round < results.length; round++) {
            for (int step : steps) {
                Host.click(activity.nextButton);
                assertEquals(activity.getString(step), text(activity.statusText));
            }
            // Until a result is entered the image shows the all drawable and the input field is
            // visible.
            assertEquals(R.drawable.all, card(activity));
            assertEquals(View.VISIBLE, activity.input.getVisibility());
            activity.input.setText(results[round][0]);
            Host.click(activity.nextButton);
            assertEquals(activity.getString(R.string.your_card), text(activity.statusText));
            assertEquals(cards[round], card(activity));
            assertEquals(View.VISIBLE, activity.cardImage.getVisibility());
            assertEquals(View.VISIBLE, activity.descriptionButton.getVisibility());
            assertEquals(View.GONE, activity.input.getVisibility());
            assertEquals(activity.getString(R.string.Again), text(activity.nextButton));

            Host.click(activity.nextButton);
            assertEquals(activity.getString(R.string.Introduction), text(activity.statusText));
            assertEquals(R.drawable.all, card(activity));
            assertEquals(View.GONE, activity.cardImage.getVisibility());
            assertEquals(View.GONE, activity.descriptionButton.getVisibility());
            assertEquals(activity.getString(R.string.next), text(activity.nextButton));
            // Clearing the input puts the next round in the same state as the first one.
            activity.input.setText("");
        }
    }

    @Test
    public void wrongInputStaysAtTheResultStage() throws Exception {
        MainActivity activity = Host.launch(1);
        for (int i = 0; i < 6; i++) {
            Host.click(activity.nextButton);
        }
        // An empty string and a decimal are both rejected with the Wrong toast, and the stage
        // stays at 6.
        for (String wrong : new String[] {"", "1.5"}) {
            // Reset so the latest toast read below can only come from this click.
            ShadowToast.reset();
            activity.input.setText(wrong);
            Host.click(activity.nextButton);
            assertEquals(activity.getString(R.string.Wrong), ShadowToast.getTextOfLatestToast());
            assertEquals(6, activity.stage);
            assertEquals(activity.getString(R.string.print_result), text(activity.statusText));
        }
        activity.input.setText("21");
        // 21 = 3 × 8 − 3, so the valid input moves to stage 7 and shows the eight.
        Host.click(activity.nextButton);
        assertEquals(7, activity.stage);
        assertEquals(R.drawable.eight, card(activity));
    }

    @Test
    public void descriptionHidesTheCard() throws Exception {
        MainActivity activity = Host.launch(1);
        for (int i = 0; i < 6; i++) {
            Host.click(activity.nextButton);
        }
        activity.input.setText("12");
        Host.click(activity.nextButton);
        Host.click(activity.descriptionButton);
        assertEquals(View.GONE, activity.cardImage.getVisibility());
        assertEquals(activity.getString(R.string.Description), text(activity.statusText));
    }

    @Test
    public void moreOpensTheStoreSearchOnlyWhenAnAppResolvesIt() throws Exception {
        MainActivity activity = Host.launch(1);
        View more = Host.find(activity.getWindow().getDecorView(), "More");
        Host.click(more);
        // Without a resolvable handler the click starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Host.resolvable registers the exact search URI, after which the same click starts a VIEW
        // intent for it.
        Host.resolvable("market://search?q=pub:Example Apps");
        Host.click(more);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:Example Apps", intent.getData().toString());
    }

    @Test
    public void backPressArmsThenPromptsAndLaterExits() throws Exception {
        MainActivity first = Host.launch(1);
        // With consent mode 1 saved and the prompt not yet armed, the first back press finishes at
        // once.
        first.onBackPressed();
        assertTrue(first.isFinishing());
        assertNull(Host.dialog());

        // Preferences persist within a test, so this launch reads the consent mode and back-press
        // state the first activity left and shows the prompt instead of finishing.
        MainActivity second = Host.launch();
        second.onBackPressed();
        AlertDialog prompt = Host.dialog();
        assertTrue(prompt.isShowing());
        assertFalse(second.isFinishing());
        assertEquals(second.getString(R.string.app_name), shadowOf(prompt).getTitle());
        assertTrue(Host.find(prompt, second.getString(R.string.feedbackdescription2)) != null);
        assertEquals(second.getString(R.string.later), text(prompt.getButton(AlertDialog.BUTTON_POSITIVE)));
        assertEquals(second.getString(R.string.now), text(prompt.getButton(AlertDialog.BUTTON_NEGATIVE)));

        Host.click(prompt, AlertDialog.BUTTON_POSITIVE);
        assertTrue(second.isFinishing());
        assertEquals(1, Host.prefs().getInt("alertShowen", 0));
        assertFalse(Host.prefs().getBoolean("feedbackShown", true));
    }

    @Test
    public void rateNowOpensTheStorePageAndNeverPromptsAgain() throws Exception {
        // alertShowen is seeded with 2 so the first back press prompts straight away.
        Host.prefs().edit().putInt("alertShowen", 2).commit();
        MainActivity activity = Host.launch(1);
        activity.onBackPressed();
        // Registered after the prompt opens but before Now is pressed, which is when the store URI
        // has to resolve.
        Host.resolvable("market://details?id=com.privanex.focus");
        Host.click(Host.dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(Host.prefs().getBoolean("feedbackShown", false));
        assertEquals("market://details?id=com.privanex.focus",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        assertTrue(activity.isFinishing());

        // alertShowen is set to 2 again, yet with feedbackShown true the next back press opens no
        // dialog and finishes directly.
        Host.prefs().edit().putInt("alertShowen", 2).commit();
        AlertDialog before = Host.dialog();
        MainActivity again = Host.launch();
        again.onBackPressed();
        // Identity with the earlier dialog proves no new one was created.
        assertTrue(Host.dialog() == before);
        assertTrue(again.isFinishing());
    }
}
