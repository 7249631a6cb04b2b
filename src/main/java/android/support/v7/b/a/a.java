package android.support.v7.b.a;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.c.a_2;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import com.privanex.focus.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Inflates a color state list from a parsed XML resource, resolving theme attributes when a theme
 * is given.
 */
final class a {
    public static ColorStateList a(Resources resources, XmlPullParser xmlPullParser, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        AttributeSet asAttributeSet = Xml.asAttributeSet(xmlPullParser);
        int next;
        while (true) {
            // Skips everything before the first start tag; reaching end of document first is an
            // error.
            next = xmlPullParser.next();
            if (next == XmlPullParser.START_TAG || next == XmlPullParser.END_DOCUMENT) {
                if (next == XmlPullParser.START_TAG) {
                    String name = xmlPullParser.getName();
                    // Only a root "selector" element is accepted; any other root tag throws.
                    if (name.equals("selector")) {
                        return a(resources, xmlPullParser, asAttributeSet, theme);
                    }
                    throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
                }
                throw new XmlPullParserException("No start tag found");
            }
        }
    }

    /**
     * Reads each direct "item" child of the selector into a state set and a color, in document
     * order, so earlier items win when states match.
     */
    private static ColorStateList a(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        TypedArray obtainAttributes;
        // Items are only taken at exactly one level below the selector; the loop ends on the
        // selector's own END_TAG.
        int depth = xmlPullParser.getDepth() + 1;
        // Starting capacity of 20; d.a grows the arrays as items are appended, and they are
        // trimmed to the item count at the end.
        int[][] iArr = new int[20][];
        int[] iArr2 = new int[20];
        int i = 0;
        while (true) {
            int next = xmlPullParser.next();
            if (next != XmlPullParser.END_DOCUMENT) {
                int depth2 = xmlPullParser.getDepth();
                // An END_TAG shallower than the item depth means the selector has closed.
                if (depth2 >= depth || next != XmlPullParser.END_TAG) {
                    if (next == XmlPullParser.START_TAG && depth2 <= depth && xmlPullParser.getName().equals("item")) {
                        int[] iArr3 = android.support.v7.a.b.N;
                        if (theme == null) {
                            obtainAttributes = resources.obtainAttributes(attributeSet, iArr3);
                        } else {
                            obtainAttributes = theme.obtainStyledAttributes(attributeSet, iArr3, 0, 0);
                        }
                        // An item with no color attribute gets opaque magenta, so a missing value
                        // shows up clearly.
                        int color = obtainAttributes.getColor(android.support.v7.a.b.O, Color.MAGENTA);
                        float f = 1.0f;
                        // The P alpha attribute wins over Q when both are set; alpha defaults to
                        // 1.0, which keeps the color's own alpha.
                        if (obtainAttributes.hasValue(android.support.v7.a.b.P)) {
                            f = obtainAttributes.getFloat(android.support.v7.a.b.P, 1.0f);
                        } else if (obtainAttributes.hasValue(android.support.v7.a.b.Q)) {
                            f = obtainAttributes.getFloat(android.support.v7.a.b.Q, 1.0f);
                        }
                        obtainAttributes.recycle();
                        int attributeCount = attributeSet.getAttributeCount();
                        int[] iArr4 = new int[attributeCount];
                        int i2 = 0;
                        for (int i3 = 0; i3 < attributeCount; i3++) {
                            int attributeNameResource = attributeSet.getAttributeNameResource(i3);
                            // The color and alpha attributes are not states, so they are left out
                            // of the state set.
                            if (!(attributeNameResource == android.R.attr.color || attributeNameResource == android.R.attr.alpha || attributeNameResource == R.attr.alpha)) {
                                int i4 = i2 + 1;
                                // A state attribute set to false is stored negated, meaning "this
                                // state must be absent".
                                if (!attributeSet.getAttributeBooleanValue(i3, false)) {
                                    attributeNameResource = -attributeNameResource;
                                }
                                iArr4[i2] = attributeNameResource;
                                i2 = i4;
                            }
                        }
                        int[] trimStateSet = StateSet.trimStateSet(iArr4, i2);
                        // Scales the existing alpha, e.g. alpha 200 with factor 0.5 gives
                        // round(100.0) = 100.
                        iArr2 = d.a(iArr2, i, a_2.b(color, Math.round(Color.alpha(color) * f)));
                        iArr = d.a(iArr, i, trimStateSet);
                        i++;
                    }
                } else {
                    // Copies exactly i entries so the list holds no unused null slots.
                    int[] iArr5 = new int[i];
                    int[][] iArr6 = new int[i][];
                    System.arraycopy(iArr2, 0, iArr5, 0, i);
                    System.arraycopy(iArr, 0, iArr6, 0, i);
                    return new ColorStateList(iArr6, iArr5);
                }
            } else {
                break;
            }
        }
        // Reached only if the document ends before the selector closes; whatever items were read
        // so far are returned.
        int[] iArr52 = new int[i];
        int[][] iArr62 = new int[i][];
        System.arraycopy(iArr2, 0, iArr52, 0, i);
        System.arraycopy(iArr, 0, iArr62, 0, i);
        return new ColorStateList(iArr62, iArr52);
    }
}
