/*
 * Drives one badge through a series of counts and checks visibility after each, so hiding and
 * showing must both follow the latest text rather than stay hidden once hidden.
 */
package com.veltera.im.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bottom bar's unread badge hides itself for "0" or an empty count. */
@RunWith(RobolectricTestRunner.class)
public class CustomTextBadgeItemTest {
    @Test
    public void badgeFollowsTheNewestCount() {
        CustomTextBadgeItem badge = new CustomTextBadgeItem();
        badge.setText("3");
        assertFalse(badge.isHidden());
        badge.setText("0");
        assertTrue(badge.isHidden());
        badge.setText("");
        assertTrue(badge.isHidden());
        // Going from hidden back to a nonzero count must show the badge again.
        badge.setText("12");
        assertFalse(badge.isHidden());
    }
}
