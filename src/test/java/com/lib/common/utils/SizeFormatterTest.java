package com.lib.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every clean screen shows sizes through SizeFormatter.format (in the device's en-US locale). */
@RunWith(RobolectricTestRunner.class)
public class SizeFormatterTest {

    @Test
    public void unitsChangeAtEach1024() {
        assertEquals("0B", SizeFormatter.format(-5));
        assertEquals("1023B", SizeFormatter.format(1023));
        assertEquals("1KB", SizeFormatter.format(1024));
        assertEquals("15KB", SizeFormatter.format(15 * 1024 + 100));
        assertEquals("1MB", SizeFormatter.format(1024 * 1024));
        assertEquals("23.4MB", SizeFormatter.format((long) (23.4 * 1024 * 1024)));
        assertEquals("1GB", SizeFormatter.format(1024L * 1024 * 1024));
        assertEquals("1.02GB", SizeFormatter.format((long) (1.02 * 1024 * 1024 * 1024)));
    }
}
