package com.lib.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The click guard every screen's buttons go through: one action per half second (on the wall clock). */
public class ActionThrottlerTest {

    @Test
    public void aSecondTapInsideTheWindowIsRefusedAndOneAfterItAllowed() throws InterruptedException {
        ActionThrottler guard = ActionThrottler.getInstance();
        Thread.sleep(600);
        assertTrue(guard.tryAcquire());
        assertFalse(guard.tryAcquire());
        Thread.sleep(600);
        assertTrue(guard.tryAcquire());
    }
}
