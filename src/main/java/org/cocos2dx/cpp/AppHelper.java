/*
 * Base helper whose lifecycle hooks do nothing by default. It also offers static log and toast
 * utilities, which use the activity stored in sAppActivity.
 */
package org.cocos2dx.cpp;

import android.util.Log;
import android.widget.Toast;

public class AppHelper {
    public static int s_operatorsID = 0;
    public static String s_channelID= "50000";
    public static AppActivity sAppActivity = null;

    public void onCreate(){

    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    static public void logDebug(String info){
        Log.d("ZombieKiller", info);
    }

    /**
     * sAppActivity must be set first, because the Toast uses it as its context.
     */
    static public void showText(String text){
        logDebug(text);
        Toast.makeText(sAppActivity, text, Toast.LENGTH_SHORT).show();
    }

}
