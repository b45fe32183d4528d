/*
 * Robolectric tests that start AppActivity on a chosen SIM operator and check what reaches the
 * outside world: log lines from UMGameAgent, the carrier SDKs and the native shadow, toasts,
 * dialogs, the window's UI flags, the process kill and device queries. start and logged are shared
 * with CKSDKTest. Every test starts a fresh activity, which reruns CKSDK.init on the process-wide
 * singleton.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * The SIM operator is set before the activity is built because onCreate reads it through
     * getCarriersSubfix; setup runs create, start and resume.
     */
    static ActivityController<AppActivity> start(String simOperator) {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimOperator(simOperator);
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Runs what the helpers posted, then tells whether a log line holds text. */
    static boolean logged(String text) {
        shadowOf(getMainLooper()).idle();
        // Substring match over every line logged so far under any tag, so ", -1)" matches any line
        // that contains it.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void startCreatesHelpersAndPassesOnLifecycle() {
        ActivityController<AppActivity> controller = start("46000");
        assertSame(controller.get(), AppHelper.sAppActivity);
        // The channel:104 in the UMGameAgent line shows AnalyticsConfig already had the configured
        // channel when onResume was recorded; [] is Arrays.toString of no values.
        assertTrue(logged("Init finish & Succ"));
        assertTrue(logged("onResume[] channel:104"));
        controller.pause();
        assertTrue(logged("onPause[] channel:104"));
        // getImsi is "" when no subscriber id is set, and with that empty IMSI the 46000 SIM still
        // yields operator 1.
        assertEquals(1, DataLogHelper.getOperators(DataLogHelper.getImsi()));
        assertEquals("1", DataLogHelper.getVersionCode());
    }

    @Test
    public void hideSystemUIAndExit() {
        AppActivity activity = start("46000").get();
        PayHelper.hideSystemUI();
        shadowOf(getMainLooper()).idle();
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Only the two hiding bits are masked out and compared, so the layout and immersive flags
        // may hold anything.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                flags & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
        PayHelper.exitGame();
        assertTrue(logged("nativeExitGame()"));
        assertTrue(activity.isFinishing());
        // exitApp kills the process, which Robolectric's ShadowProcess records instead of the test
        // dying.
        PayHelper.exitApp();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void textAndMessageBoxReachTheGame() {
        start("46000");
        PayHelper.showTextMessage("hello");
        shadowOf(getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        PayHelper.messageBox(7, "title", "content");
        shadowOf(getMainLooper()).idle();
        // The negative button reports choice 1 and the positive one reports choice 0, each with
        // the id passed to messageBox.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(logged("nativeHandleMessage(7, 1)"));
        PayHelper.messageBox(8, "title", "content");
        shadowOf(getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(logged("nativeHandleMessage(8, 0)"));
        assertFalse(logged("nativeHandleMessage(8, 1)"));
        // No logged call ends with -1 as its last argument, so neither dialog reported -1.
        assertFalse(logged(", -1)"));
    }

    @Test
    public void analyticsCallsReachUMGameAgent() {
        start("46000");
        // The device id is set after start but before login, so the sign-in id built at login
        // already sees it.
        shadowOf(AppHelper.sAppActivity.getSystemService(TelephonyManager.class)).setDeviceId("860001");
        DataLogHelper.playerLogin(5);
        DataLogHelper.playerLogin(6);
        // A second login signs the first player off; the sign-in id starts with the device id and
        // ends with "_6", the player id.
        assertTrue(logged("onProfileSignOff[] channel:104"));
        assertTrue(logged("onProfileSignIn[860001"));
        assertTrue(logged("_6] channel:104"));
        DataLogHelper.setPlayerLevel(3);
        DataLogHelper.failLevel("L2");
        DataLogHelper.onEvent("share", "wechat");
        DataLogHelper.buyItem("gem", "2", "1.5");
        DataLogHelper.pay("6", "vip");
        DataLogHelper.useItem("gem", "1");
        assertTrue(logged("setPlayerLevel[3]"));
        assertTrue(logged("failLevel[L2]"));
        assertTrue(logged("onEvent[share, wechat]"));
        assertTrue(logged("buy[gem, 2, 1.5]"));
        // String arguments are parsed for the agent: "6" becomes 6.0, pay adds count 1, price 0.0
        // and source 1, and use adds price 0.0.
        assertTrue(logged("pay[6.0, vip, 1, 0.0, 1]"));
        assertTrue(logged("use[gem, 1, 0.0]"));
    }

    @Test
    public void deviceInfoReadsTheDevice() {
        start("46000");
        Context context = AppHelper.sAppActivity;
        assertEquals("", DataLogHelper.getImsi());
        shadowOf(context.getSystemService(TelephonyManager.class)).setSubscriberId("460001234");
        assertEquals("460001234", DataLogHelper.getImsi());
        shadowOf(context.getSystemService(TelephonyManager.class)).setDeviceId("860001");
        // The device id is followed by a comma and more text, so only the prefix is checked.
        assertTrue(DataLogHelper.getDeviceId().startsWith("860001,"));
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // No active network gives 0, mobile gives 1 and Wi-Fi gives 2.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(0, DataLogHelper.getNetworkType());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true));
        assertEquals(1, DataLogHelper.getNetworkType());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        assertEquals(2, DataLogHelper.getNetworkType());
    }
}
