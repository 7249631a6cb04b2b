/*
 * Robolectric tests that compare the ColorStateList a.a returns from Resources, an XML parser and
 * a Theme with what the framework's getColorStateList returns for the same resource, and that
 * expect a.a to throw XmlPullParserException for XML whose root is a layout.
 */
package android.support.v7.b.a;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;

import com.privanex.focus.MainActivity;
import com.privanex.focus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class ColorStateListInflaterTest {

    /**
     * Checked in order from no state up to three; the empty set reaches an item with no state
     * requirements, the others reach items keyed on pressed, selected, focused or activated.
     */
    private static final int[][] STATES = {
            {},
            {android.R.attr.state_enabled},
            {android.R.attr.state_enabled, android.R.attr.state_window_focused},
            {android.R.attr.state_enabled, android.R.attr.state_window_focused, android.R.attr.state_pressed},
            {android.R.attr.state_enabled, android.R.attr.state_window_focused, android.R.attr.state_selected},
            {android.R.attr.state_enabled, android.R.attr.state_window_focused, android.R.attr.state_focused},
            {android.R.attr.state_enabled, android.R.attr.state_activated},
    };

    @Test
    public void inflatesFrameworkSelectorsAsResourcesDo() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Resources resources = activity.getResources();
        // one list with state items, one whose disabled item takes its alpha from the theme
        int[] lists = {android.R.color.primary_text_dark,
                resources.getIdentifier("primary_text_material_dark", "color", "android")};
        for (int list : lists) {
            ColorStateList ours = a.a(resources, resources.getXml(list), activity.getTheme());
            ColorStateList theirs = resources.getColorStateList(list, activity.getTheme());
            for (int[] state : STATES) {
                // The defaults differ, 0 for the framework and 1 for ours, so a state that matches
                // no item in either list fails instead of passing; hex strings keep the ARGB value
                // readable in a failure.
                assertEquals(Integer.toHexString(theirs.getColorForState(state, 0)),
                        Integer.toHexString(ours.getColorForState(state, 1)));
            }
        }
    }

    @Test(expected = XmlPullParserException.class)
    public void rootOtherThanSelectorIsRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.a(activity.getResources(), activity.getResources().getXml(R.layout.activity_main), activity.getTheme());
    }
}
