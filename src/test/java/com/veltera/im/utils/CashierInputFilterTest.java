/*
 * Checks the amount filter by typing into a real EditText under Robolectric, one append per key,
 * so the filter judges each keystroke against the text already there. Each assertion is the text
 * left after a sequence of keys.
 */
package com.veltera.im.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The amount field of the red packet screens: digits, one point, two decimals, no leading zeros, at most 100000. */
@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {

    /**
     * Builds a fresh EditText for each call so no text carries over between cases. Each append
     * passes through the filter as one edit, and a refused key leaves the text as it was.
     */
    private static String type(String... keys) {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[]{new CashierInputFilter()});
        for (String key : keys) {
            edit.getText().append(key);
        }
        return edit.getText().toString();
    }

    @Test
    public void keepsMoneyShape() {
        assertEquals("12.50", type("1", "2", ".", "5", "0", "9"));
        assertEquals("1.5", type("1", ".", ".", "5", "a"));
        assertEquals("0.5", type("0", "0", ".", "5"));
        assertEquals("5", type(".", "5"));
        assertEquals("100000", type("1", "0", "0", "0", "0", "0", "1"));
        assertEquals("99999.9", type("99999.9"));
        // A seventh key that would pass the limit is refused while the six before it stay. A whole
        // over-limit string entered at once is refused entirely, which leaves the text empty.
        assertEquals("", type("100001"));
    }
}
