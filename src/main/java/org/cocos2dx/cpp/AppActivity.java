/*
 * Game activity that fans each lifecycle event out to its helpers in array order, after the
 * framework's own handling. onCreate also publishes the activity in AppHelper.sAppActivity and
 * stores a carrier number in AppHelper.s_operatorsID. exit tells the native side before finishing,
 * and hideSystemUI switches to immersive full screen.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.view.View;

import com.ck.sdk.CKSDK;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.Arrays;

public class AppActivity extends Cocos2dxActivity {

    private AppHelper[] mHelpers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published before any helper's onCreate, so each helper already finds this activity.
        AppHelper.sAppActivity = this;
        // PayHelper first: it loads CKSDK's params, whose channel DataLogHelper reads
        mHelpers = new AppHelper[]{new PayHelper(), new DataLogHelper()};
        for (AppHelper helper : mHelpers) {
            helper.onCreate();
        }
        // 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 any other SIM
        AppHelper.s_operatorsID = Arrays.asList("CMCC_ANDGAME", "CUCC_WO", "CTCC_EGAME")
                .indexOf(CKSDK.getInstance().getCarriersSubfix()) + 1;
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (AppHelper helper : mHelpers) {
            helper.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (AppHelper helper : mHelpers) {
            helper.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (AppHelper helper : mHelpers) {
            helper.onDestroy();
        }
    }

    public void exit() {
        PayHelper.nativeExitGame();
        finish();
    }

    public void hideSystemUI() {
        // The LAYOUT flags lay content out as if the bars were hidden, so it does not jump when
        // they show; IMMERSIVE_STICKY lets a swipe reveal the bars briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
