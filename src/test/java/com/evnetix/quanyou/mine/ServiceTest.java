/*
 * Checks that the customer-service call entry starts nothing and requests CALL_PHONE with request
 * code 1 while the permission is missing, and starts a dial intent once the application holds it.
 */
package com.evnetix.quanyou.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.evnetix.quanyou.R;
import com.evnetix.quanyou.mine.activity.QuanYouServiceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: customer service, opened from the Mine tab. */
public class ServiceTest extends MineTestBase {

    @Test
    public void serviceDialsOnlyWithThePhonePermission() throws Exception {
        openMine();
        QuanYouServiceActivity service = openFromMine(R.id.mine_fragment_qyservice_lin);
        service.findViewById(R.id.ll_call_mobile).performClick();
        // Without the permission the tap only requests it and no intent is started.
        assertNull(started(service));
        assertEquals(1, shadowOf(service).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(service).getLastRequestedPermission().requestedPermissions[0]);

        // Granting through the shadow application lets the second tap dial.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        service.findViewById(R.id.ll_call_mobile).performClick();
        Intent dial = started(service);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0000-00000000"), dial.getData());
    }
}
