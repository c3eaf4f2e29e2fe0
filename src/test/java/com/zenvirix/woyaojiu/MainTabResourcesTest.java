/*
 * Opens MainActivity directly and checks the titles and icons of its five tabs.
 */
package com.zenvirix.woyaojiu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The numbers the code names (pinned in res/values/public.xml) reach the right resources. */
public class MainTabResourcesTest extends AppTest {

    @Test
    public void tabTitlesAndIconsComeFromThePinnedNumbers() {
        MainActivity main = start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertArrayEquals(new String[]{"首页", "分类", "店铺", "购物车", "我的"}, main.getTabTitles());
        int[] icons = main.getTabIcons();
        // The third tab has no icon, since its entry is 0, so only the other four are resolved
        // below.
        assertEquals(0, icons[2]);
        for (int i : new int[]{0, 1, 3, 4}) {
            assertEquals("drawable", main.getResources().getResourceTypeName(icons[i]));
            // Each of those icons must be a drawable resource that loads as a state list, so it
            // can change when the tab is checked.
            assertTrue(main.getResources().getDrawable(icons[i]) instanceof StateListDrawable);
        }
    }
}
