/*
 * Checks two core rules. createExtraMsgError builds a new error with the same code and message
 * plus a msg extra, and the constant's own msg stays empty. LogUtil writes output only while the
 * BaseMinovexAd log switch is on.
 */
package com.minovex.adsdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.minovex.adsdk.common.util.AdError;
import com.minovex.adsdk.common.util.LogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void extraMessageErrorIsANewErrorOfTheSameKind() {
        AdError error = AdError.AdLoadFail.createExtraMsgError("ad is null");
        Bundle bundle = error.getExtraBundle();
        assertEquals(AdError.AdLoadFail.getCode(), bundle.getInt("code"));
        assertEquals(AdError.AdLoadFail.getMessage(), bundle.getString("message"));
        assertEquals("ad is null", bundle.getString("msg"));
        assertEquals("", AdError.AdLoadFail.getExtraBundle().getString("msg"));
        // The two kinds must have different codes, or the code comparison above would prove
        // nothing.
        assertTrue(AdError.AdLoadFail.getCode() != AdError.AdShowFail.getCode());
    }

    @Test
    public void logUtilWritesOnlyWhileTheLogSwitchIsOn() {
        BaseMinovexAd.setShowLog(false);
        LogUtil.i("TAG", "hidden");
        BaseMinovexAd.setShowLog(true);
        LogUtil.i("TAG", "shown");
        // The message logged while the switch was off must not reach ShadowLog.
        assertEquals(1, ShadowLog.getLogsForTag("TAG").size());
        assertEquals("shown", ShadowLog.getLogsForTag("TAG").get(0).msg);
    }
}
