/*
 * Builds a ColorStateList from a color state list XML resource. The public entry skips ahead to
 * the first start tag, which must be "selector", and hands the parser to the private overload.
 * That overload reads each direct "item" child into a state spec and a color until the selector
 * closes. Item order is kept, and ColorStateList matches specs in that order, so an item with no
 * state attributes matches every state and hides any item after it. A theme, when given, lets
 * attribute values resolve against it.
 */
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

final class a {
    /**
     * Events before the first start tag, such as whitespace text, are skipped. Reaching the end of
     * the document first throws "No start tag found", and a root tag other than "selector" throws
     * with the parser position.
     */
    public static ColorStateList a(Resources resources, XmlPullParser xmlPullParser, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        AttributeSet attributeSet = Xml.asAttributeSet(xmlPullParser);
        int next;
        while (true) {
            next = xmlPullParser.next();
            if (next == XmlPullParser.START_TAG || next == XmlPullParser.END_DOCUMENT) {
                if (next == XmlPullParser.START_TAG) {
                    String name = xmlPullParser.getName();
                    if (name.equals("selector")) {
                        return a(resources, xmlPullParser, attributeSet, theme);
                    }
                    throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
                }
                throw new XmlPullParserException("No start tag found");
            }
        }
    }

    private static ColorStateList a(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        TypedArray attributes;
        // Items are direct children of the selector, one level below its depth; deeper nested tags
        // are read past without being treated as items.
        int itemDepth = xmlPullParser.getDepth() + 1;
        // Both arrays start with room for 20 entries. Each new entry is passed with count to d.a,
        // and the returned array replaces the old one.
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        while (true) {
            int next = xmlPullParser.next();
            if (next != XmlPullParser.END_DOCUMENT) {
                int depth = xmlPullParser.getDepth();
                // The loop goes on until an end tag at a depth shallower than the items, which is
                // the selector's own closing tag.
                if (depth >= itemDepth || next != XmlPullParser.END_TAG) {
                    if (next == XmlPullParser.START_TAG && depth <= itemDepth && xmlPullParser.getName().equals("item")) {
                        // Without a theme the attributes are read from resources alone; with one,
                        // theme attributes referenced by the item can resolve.
                        if (theme == null) {
                            attributes = resources.obtainAttributes(attributeSet, android.support.v7.a.b.N);
                        } else {
                            attributes = theme.obtainStyledAttributes(attributeSet, android.support.v7.a.b.N, 0, 0);
                        }
                        // An item with no color attribute gets opaque magenta, so a missing value
                        // shows up clearly.
                        int color = attributes.getColor(android.support.v7.a.b.O, Color.MAGENTA);
                        float alphaMod = 1.0f;
                        // The first alpha attribute wins when both are present; with neither,
                        // alphaMod stays 1.0 and the color keeps its own alpha.
                        if (attributes.hasValue(android.support.v7.a.b.P)) {
                            alphaMod = attributes.getFloat(android.support.v7.a.b.P, 1.0f);
                        } else if (attributes.hasValue(android.support.v7.a.b.Q)) {
                            alphaMod = attributes.getFloat(android.support.v7.a.b.Q, 1.0f);
                        }
                        // The typed array is released once its last value is read; the loop below
                        // reads the raw attribute set instead.
                        attributes.recycle();
                        int attributeCount = attributeSet.getAttributeCount();
                        int[] stateSpec = new int[attributeCount];
                        int stateCount = 0;
                        // Each remaining attribute is taken as a state. Its resource id is kept as
                        // is when its value is true and negated when false, so
                        // state_pressed="true" adds +id and state_enabled="false" adds -id. The
                        // color and alpha attributes are skipped because they are not states.
                        for (int attributeIndex = 0; attributeIndex < attributeCount; attributeIndex++) {
                            int attributeNameResource = attributeSet.getAttributeNameResource(attributeIndex);
                            if (!(attributeNameResource == android.R.attr.color || attributeNameResource == android.R.attr.alpha || attributeNameResource == R.attr.alpha)) {
                                if (!attributeSet.getAttributeBooleanValue(attributeIndex, false)) {
                                    attributeNameResource = -attributeNameResource;
                                }
                                stateSpec[stateCount++] = attributeNameResource;
                            }
                        }
                        // stateSpec was sized for every attribute, so only the first stateCount
                        // entries are kept.
                        int[] trimStateSet = StateSet.trimStateSet(stateSpec, stateCount);
                        // The new alpha is the color's own alpha scaled by alphaMod and rounded:
                        // alpha 255 with alphaMod 0.5 gives round(127.5) = 128.
                        colors = d.a(colors, count, a_2.b(color, Math.round(Color.alpha(color) * alphaMod)));
                        stateSpecs = d.a(stateSpecs, count, trimStateSet);
                        count++;
                    }
                } else {
                    // Copies exactly count entries so the list holds no unused null slots.
                    int[] trimmedColors = new int[count];
                    int[][] trimmedStateSpecs = new int[count][];
                    System.arraycopy(colors, 0, trimmedColors, 0, count);
                    System.arraycopy(stateSpecs, 0, trimmedStateSpecs, 0, count);
                    return new ColorStateList(trimmedStateSpecs, trimmedColors);
                }
            } else {
                break;
            }
        }
        // Reached only when the document ends before the selector closes; the items read so far
        // still form the list.
        int[] trimmedColors = new int[count];
        int[][] trimmedStateSpecs = new int[count][];
        System.arraycopy(colors, 0, trimmedColors, 0, count);
        System.arraycopy(stateSpecs, 0, trimmedStateSpecs, 0, count);
        return new ColorStateList(trimmedStateSpecs, trimmedColors);
    }
}
