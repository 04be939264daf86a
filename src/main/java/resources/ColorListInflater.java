/*
 * Builds a ColorStateList from a selector's XML. inflate walks the parser from the selector's
 * start tag to its matching end tag and reads each direct item child's colour and alpha through
 * AttrHelper. It turns the item's other attributes into a state spec and pairs each spec with its
 * colour in document order.
 */
package resources;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorListInflater {
    private ColorListInflater() {}

    /**
     * Index 0 is the colour and 1 the alpha, matching the getColor and getFloat calls below.
     */
    private static final int[] ITEM = {android.R.attr.color, android.R.attr.alpha};

    /**
     * The colour-state list of the selector at the parser's current start tag: one colour per
     * item, with the item's state attributes (true as the state, false as its negation).
     */
    public static ColorStateList inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        int innerDepth = parser.getDepth() + 1;
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int type;
        // Stops at the end of the document, or at an end tag back at the selector's own depth, so
        // nested end tags do not end the loop.
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && (parser.getDepth() >= innerDepth || type != XmlPullParser.END_TAG)) {
            // Only start tags named item exactly one level below the selector are read; deeper
            // tags are skipped.
            if (type != XmlPullParser.START_TAG || parser.getDepth() > innerDepth || !parser.getName().equals("item")) {
                continue;
            }
            TypedArray a = AttrHelper.obtain(r, theme, attrs, ITEM);
            // An item without a colour falls back to magenta; alpha defaults to 1, which leaves
            // the colour's own alpha unchanged.
            int color = a.getColor(0, Color.MAGENTA);
            float alpha = a.getFloat(1, 1f);
            a.recycle();
            int[] spec = new int[attrs.getAttributeCount()];
            int n = 0;
            for (int i = 0; i < spec.length; i++) {
                int id = attrs.getAttributeNameResource(i);
                if (id != android.R.attr.color && id != android.R.attr.alpha) {
                    // A state id stays positive when its attribute is true and is negated when
                    // false; for example, a false pressed state adds its id negated.
                    spec[n++] = attrs.getAttributeBooleanValue(i, false) ? id : -id;
                }
            }
            // The colour's alpha is scaled by the item alpha: for example, 128 times 0.5 gives 64,
            // which replaces the top byte.
            int alphaByte = Math.round(Color.alpha(color) * alpha);
            colors.add((color & 0xFFFFFF) | (alphaByte << 24));
            // spec was sized for every attribute, so it is trimmed to the n state entries.
            states.add(java.util.Arrays.copyOf(spec, n));
        }
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        // ColorStateList uses the first spec that matches, so item order decides precedence.
        return new ColorStateList(states.toArray(new int[0][]), colorArray);
    }
}
