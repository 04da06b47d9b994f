/*
 * Checks how the form helper builds an operator's payment form and its request. A multistage
 * processor with no requests gives no parameters. City Power, read from the server catalogue, gets
 * labelled inputs whose visibility follows a choice spinner. Its placeholders are then filled from
 * the fields that are shown.
 */
package com.vallavik.mobile.security;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.cyratro.widgets.MaskedEditText;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.vallavik.mobile.model.MaskDeserializer;
import com.vallavik.mobile.model.operator.Mask;
import com.vallavik.mobile.model.operator.Operator;

import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import roboguice.RoboGuice;
import roboguice.activity.RoboActivity;

@RunWith(RobolectricTestRunner.class)
public class FormHelperTest {

    /**
     * The Mask deserializer is registered so that mask values in catalogue JSON map onto the
     * Operator model.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper().registerModule(new SimpleModule().addDeserializer(Mask.class, new MaskDeserializer()));

    /** City Power (200) as the server's catalogue sends it. */
    private static Operator cityPower() throws Exception {
        // The \A delimiter makes Scanner return the whole resource as one token.
        String catalogue = new Scanner(FormHelperTest.class.getResourceAsStream("/com/vallavik/server/catalogue.txt"), "UTF-8")
                .useDelimiter("\\A").next();
        // Takes the text after the "== operator RU 200" header up to the next "== " header, which
        // is this operator's JSON.
        String json = catalogue.split("== operator RU 200\n")[1].split("\n== ")[0];
        return MAPPER.readValue(json, Operator.class);
    }

    @Test
    public void multistageProcessorWithoutRequestsGivesNoParams() throws Exception {
        // The activity gives the injector a context from which to build FormHelper.
        RoboActivity activity = Robolectric.buildActivity(RoboActivity.class).setup().get();
        FormHelper helper = RoboGuice.getInjector(activity).getInstance(FormHelper.class);
        // Only a type is given, so the processor has no request group; building params must then
        // give an empty result instead of failing.
        Operator operator = MAPPER.readValue("{\"processor\":{\"type\":\"multistage\"}}", Operator.class);
        assertEquals(0, helper.buildRequestParams(new LinearLayout(activity), operator).size());
    }

    @Test
    public void choiceShowsDependentFieldsAndPlaceholdersTakeShownValues() throws Exception {
        RoboActivity activity = Robolectric.buildActivity(RoboActivity.class).setup().get();
        FormHelper helper = RoboGuice.getInjector(activity).getInstance(FormHelper.class);
        Operator operator = cityPower();
        LinearLayout form = new LinearLayout(activity);
        helper.buildOperatorForm(operator, form);
        activity.setContentView(form);
        // Idling the main looper lets posted view work run before any visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Label and input for each field but the Html one; Electricity hides the gas account
        assertEquals(8, form.getChildCount());
        // An input is tagged with its field id and a label with the id plus "Label"; with the
        // first option chosen, field 2 shows and field 3's label is hidden.
        assertEquals(View.VISIBLE, form.findViewWithTag("2").getVisibility());
        assertEquals(View.GONE, form.findViewWithTag("3Label").getVisibility());

        ((Spinner) form.findViewWithTag("1")).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the second option swaps the two: field 2's label hides and field 3 appears.
        assertEquals(View.GONE, form.findViewWithTag("2Label").getVisibility());
        assertEquals(View.VISIBLE, form.findViewWithTag("3").getVisibility());

        // A hidden field resolves to "", a masked one to its formatted value
        ((EditText) form.findViewWithTag("2")).setText("M-1");
        ((EditText) form.findViewWithTag("3")).setText("4711");
        ((MaskedEditText) form.findViewWithTag("4")).setMaskedText("052024");
        // The lines follow the processor's property order, each ending in CRLF. TYPE=2 comes from
        // the spinner's second item. The period reads 202405 rather than the typed 052024 because
        // field 4's mask reorders it.
        assertEquals("TYPE=2\r\nNUMBER=\r\nACCOUNT=4711\r\nPERIOD=202405\r\n",
                helper.buildRequestString(helper.buildRequestParams(form, operator)).toString());
    }
}
