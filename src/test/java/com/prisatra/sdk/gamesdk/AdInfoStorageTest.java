/*
 * Round-trips an AdInfo through SdkPreferences, keeping empty ids empty, and checks that parsing
 * rejects a record with too few fields.
 */
package com.prisatra.sdk.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** G10: an AdInfo saved in the SDK's preferences comes back equal, empty ids empty; a short record is refused. */
@RunWith(RobolectricTestRunner.class)
public class AdInfoStorageTest {

    @Test
    public void savedAdInfoComesBackAndShortRecordIsNull() {
        Context context = RuntimeEnvironment.getApplication();
        AdInfo info = new AdInfo();
        info.setAdvertiserId(2);
        info.setAppName("Demo");
        info.setAppId("app-2");
        info.setRewardVideoHorizontalId("");
        info.setRewardVideoVerticalId("rv-v");
        info.setFullVideoHorizontalId("fv-h");
        info.setFullVideoVerticalId("");
        info.setNativebannerId("banner");
        info.setInterId("inter");
        info.setLoadingNativeId("loading");
        SdkPreferences.saveAdInfo(context, info);

        // Read back by the advertiser id as a String, so the 2 set above becomes "2". Equal
        // serialized forms stand for every field matching.
        AdInfo back = SdkPreferences.getAdInfo(context, "2");
        assertEquals(AdInfo.createStringFromObject(info), AdInfo.createStringFromObject(back));
        assertEquals("rv-v", back.getRewardVideoVerticalId());
        assertEquals("", back.getRewardVideoHorizontalId());
        assertEquals("", back.getFullVideoVerticalId());
        // This record has nine '|'-separated parts against the ten fields set above, and it parses
        // to null.
        assertNull(AdInfo.createAdInfoFromString("1|Demo|app|a|b|c|d|e|f"));
    }
}
