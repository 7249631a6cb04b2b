/*
 * Launches the main activity under Robolectric through Host and checks its first screen: the
 * status text shows the introduction string, the Next, License and More buttons are visible, and a
 * dialog asking the birth year is showing.
 */
package com.privanex.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsIntroButtonsAndBirthYearDialog() throws Exception {
        MainActivity activity = Host.launch();
        assertEquals(activity.getString(R.string.Introduction), activity.statusText.getText().toString());
        for (String button : new String[] {"Next", "License", "More"}) {
            assertEquals(View.VISIBLE, Host.find(activity.getWindow().getDecorView(), button).getVisibility());
        }
        assertTrue(Host.dialog().isShowing());
        // Dialog has no title getter, so the title is read from Robolectric's shadow.
        assertEquals(activity.getString(R.string.when_were_you_born), shadowOf(Host.dialog()).getTitle());
    }
}
