/*
 * Robolectric tests of carrier routing: the SIM operator picks the carrier SDK stub that inits,
 * takes payment and shows more games, and the pay outcome reaches the native shadow. They reuse
 * AppActivityTest's start and logged, and the last reset test clears the CKSDK singleton to check
 * the channel before init.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivityTest.logged;
import static org.cocos2dx.cpp.AppActivityTest.start;
import static org.junit.Assert.*;

import com.ck.sdk.CKSDK;
import com.ck.sdk.CarrierBillingSDK;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CKSDKTest {

    @Test
    public void unknownSimInitsNothingAndPayShowsToast() {
        // 31026 matches no case in getCarriersSubfix, so no carrier SDK inits and pay only shows a
        // toast.
        start("31026");
        assertNull(CKSDK.getInstance().getCarriersSubfix());
        assertEquals(0, DataLogHelper.getOperators(""));
        PayHelper.pay(1, "3", "gems", "6", "desc");
        assertFalse(logged("Init finish"));
        assertEquals("初始化失败, 请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachSimRoutesPayToItsCarrierUnpaid() {
        // Each row holds the SIM operator, the expected tag and the stub class name; getOperators
        // with an empty IMSI gives the row's index plus one.
        String[][] sims = {{"46000", "CMCC_ANDGAME", "AndGameSDK"}, {"46001", "CUCC_WO", "WoSDK"},
                {"46003", "CTCC_EGAME", "EGameSDK"}};
        for (int i = 0; i < sims.length; i++) {
            start(sims[i][0]);
            assertEquals(sims[i][1], CKSDK.getInstance().getCarriersSubfix());
            assertEquals(i + 1, DataLogHelper.getOperators(""));
            PayHelper.pay(1, "3", "gems", "6", "desc");
            // The stub line carries the PayParams it got: a name other than the "gems" passed
            // here, and 600 for the "6".
            assertTrue(logged(sims[i][2] + " unpaid: 超值钻石包, 600 fen"));
        }
        // Unpaid results reach the native side as failures with id -1, never as a success.
        assertTrue(logged("nativeOnPayFailed(-1)"));
        assertFalse(logged("nativeOnPaySuccessful"));
    }

    @Test
    public void paidPayReachesTheGame() {
        // paid is static and would outlive this test, so finally puts it back before other tests
        // run.
        CarrierBillingSDK.paid = true;
        try {
            start("46000");
            PayHelper.pay(1, "3", "gems", "6", "desc");
            // The success line embeds PayResult.toString, whose id 3 is the product id passed to
            // pay.
            assertTrue(logged("SDK pay succ, msg : PayResult productID:3"));
            assertTrue(logged("nativeOnPaySuccessful(-1)"));
        } finally {
            CarrierBillingSDK.paid = false;
        }
    }

    @Test
    public void channelIsConfiguredOnlyAfterInit() throws Exception {
        // Clearing the private singleton makes getInstance build a CKSDK with no params loaded, as
        // before any init.
        Field instance = CKSDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // With no params the channel is 50000 and more games stay hidden; after init it is 104.
        assertEquals("50000", DataLogHelper.getChannelID());
        assertFalse(PayHelper.isShowMore());
        start("46000");
        assertEquals("104", DataLogHelper.getChannelID());
    }

    @Test
    public void moreGamesReachTheCarrierForChannel104() {
        start("46000");
        assertTrue(PayHelper.isShowMore());
        PayHelper.showMore();
        assertTrue(logged("AndGameSDK more games"));
    }
}
