/*
 * Checks that FontFaceTextView sets an asset typeface of its own, replaces it through loadTypeface
 * only when the asset exists, and applies one named in a layout attribute.
 */
package com.vallavik.mobile.view.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

import com.vallavik.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontFaceTextViewTest {

    @Test
    public void loadsTheNamedAssetFontAndKeepsItWhenTheAssetIsMissing() {
        // A real activity supplies the context and the inflater that the views need.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Typeface plain = new TextView(activity).getTypeface();
        FontFaceTextView view = new FontFaceTextView(activity);
        Typeface light = view.getTypeface();
        // Even the plain constructor gives a typeface other than a stock TextView's.
        assertNotSame(plain, light);

        assertTrue(view.loadTypeface("fonts/Roboto-Medium.ttf"));
        Typeface medium = view.getTypeface();
        assertNotSame(light, medium);
        assertFalse(view.loadTypeface("fonts/Missing.ttf"));
        // A missing asset returns false and leaves the previous typeface in place.
        assertSame(medium, view.getTypeface());

        // row_category names its font by the font attribute.
        FontFaceTextView attributed = (FontFaceTextView) activity.getLayoutInflater()
                .inflate(R.layout.row_category, null);
        assertNotSame(plain, attributed.getTypeface());
    }
}
