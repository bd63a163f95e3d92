package com.aldenex.wifimaster.download;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SpeedFormatterTest {

    @Test
    public void speedUnitsChangeAtEach1024() {
        assertEquals("1023B/S", SpeedFormatter.formatSpeed(1023));
        assertEquals("1.00KB/S", SpeedFormatter.formatSpeed(1024));
        assertEquals("1.00KB/S", SpeedFormatter.formatSpeed(1025));
        assertEquals("1024.00KB/S", SpeedFormatter.formatSpeed(1024 * 1024 - 1));
        assertEquals("1.00MB/S", SpeedFormatter.formatSpeed(1024 * 1024));
        assertEquals("1.50MB/S", SpeedFormatter.formatSpeed(1572864));
    }

    @Test
    public void megabitsAreWholeAndAtLeastOne() {
        assertEquals("1MB", SpeedFormatter.formatMegabits(0));
        assertEquals("1MB", SpeedFormatter.formatMegabits(262143));
        assertEquals("2MB", SpeedFormatter.formatMegabits(262144));
    }
}
