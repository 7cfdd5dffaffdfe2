/*
 * Checks, under Robolectric, that SignInHubActivity finishes at once on create and that the b
 * callback later sets the result from the hub's B and C fields.
 */
package com.a.a.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInHubTest {

    /** When the hub's load finishes it hands back its result code and data and closes. */
    @Test
    public void hubHandsBackItsResultAndCloses() {
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class).create().get();
        // Straight after create the hub is already finishing, with the default cancelled code and
        // no result intent.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(hub).getResultCode());
        assertNull(shadowOf(hub).getResultIntent());
        assertTrue(hub.isFinishing());
        // B and C are set directly before the callback so that the result it hands back can be
        // told apart from the defaults above.
        hub.B = Activity.RESULT_OK;
        hub.C = new Intent("signed.in");
        new b(hub).onLoadFinished(null, null);
        assertEquals(Activity.RESULT_OK, shadowOf(hub).getResultCode());
        assertSame(hub.C, shadowOf(hub).getResultIntent());
    }
}
