/*
 * Sends game events to UMGameAgent analytics and reads device, channel, version and network facts
 * for callers. onCreate tags analytics with the channel from getChannelID, then onPause and
 * onResume forward lifecycle changes. Almost every method reads the shared sAppActivity, so it
 * must be set before any call. playerLogin tracks the signed-in id in s_playerID and builds the
 * profile id from getDeviceId.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.ck.sdk.CKSDK;
import com.ck.sdk.SDKParams;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.game.UMGameAgent;

public class DataLogHelper extends AppHelper{

    @Override
    public void onCreate() {
        String channelID = getChannelID();
        AnalyticsConfig.setChannel(channelID);
        UMGameAgent.init(sAppActivity);
        AnalyticsConfig.setChannel(channelID);
    }

    @Override
    public void onPause() {
        UMGameAgent.onPause(sAppActivity);

    }

    @Override
    public void onResume() {
        UMGameAgent.onResume(sAppActivity);

    }

    /**
     * Last id passed to playerLogin; 0 means nobody has signed in yet.
     */
    static int s_playerID = 0;

    static public void playerLogin(int id){
        // A repeat login with the same id does nothing. A different, nonzero previous id is signed
        // off first. For example, login(5) then login(7) signs off, then signs in as "<device>_7".
        if( s_playerID != id ) {
            if (s_playerID != 0){
                playerLogout();
            }
            s_playerID = id;
            String userID = getDeviceId() + "_" + id;
            UMGameAgent.onProfileSignIn(userID);
        }
    }

    static public void playerLogout(){
        UMGameAgent.onProfileSignOff();
    }

    static public  void setPlayerLevel(int level){
        UMGameAgent.setPlayerLevel(level);
    }

    static public void startLevel(String levelID){
        UMGameAgent.startLevel(levelID);
    }

    static public void finishLevel(String levelID){
        UMGameAgent.finishLevel(levelID);
    }

    static public void failLevel(String levelID){
        UMGameAgent.failLevel(levelID);
    }

    static public void onEvent(String eventID){
        UMGameAgent.onEvent(sAppActivity, eventID);
    }

    static public void onEvent(String eventID, String tag){
        UMGameAgent.onEvent(sAppActivity, eventID, tag);
    }

    /**
     * Counts and prices arrive as strings. A non-numeric value makes parseInt or parseDouble throw
     * NumberFormatException, which is not caught here.
     */
    static public void buyItem(String itemName, String itemCount, String itemPrice){
        UMGameAgent.buy(itemName, Integer.parseInt(itemCount), Double.parseDouble(itemPrice));
    }

    static public void pay(String amount, String itemDesc){
        UMGameAgent.pay(Double.parseDouble(amount), itemDesc, 1, 0.0, 1);
    }

    static public void useItem(String itemName, String itemCount){
        UMGameAgent.use(itemName, Integer.parseInt(itemCount), 0.0);
    }

    /**
     * Falls back to "1" when the package lookup throws; otherwise it returns the integer version
     * code as text.
     */
    static public String getVersionCode(){
        PackageManager pm = sAppActivity.getPackageManager();
        String versionCode = "1";
        try {
            versionCode = "" + pm.getPackageInfo(sAppActivity.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS).versionCode;
            logDebug("versionCode:" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return  versionCode;
    }

    /**
     * Returns CK_CHANNELID from the SDK params when both the params and that key exist, and the
     * default s_channelID otherwise.
     */
    static public String getChannelID(){
        SDKParams sdkParams = CKSDK.getInstance().getSDKParams();
        String channelID = s_channelID;
        if( sdkParams != null ){
            String id = sdkParams.getString("CK_CHANNELID");
            if( id != null){
                channelID = id;
            }
        }

        return channelID;
    }

    static public int getOperators(String imsi){
        return s_operatorsID;
    }

    /**
     * Joins IMEI and Wi-Fi MAC with a comma, as in "<imei>,<mac>". Without a WifiManager it
     * returns only the IMEI.
     */
    static public String getDeviceId(){
        TelephonyManager telephonyManager = (TelephonyManager)sAppActivity.getSystemService(Context.TELEPHONY_SERVICE);

        WifiManager wifiMan = (WifiManager)sAppActivity.getSystemService(Context.WIFI_SERVICE);
        String imei = telephonyManager.getDeviceId();
        if( wifiMan != null){
            return imei + "," + wifiMan.getConnectionInfo().getMacAddress();
        }else{
            return imei;
        }

    }

    static public String getImsi(){
        TelephonyManager  telephonyManager = (TelephonyManager)sAppActivity.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = telephonyManager.getSubscriberId();
        // A missing subscriber id becomes an empty string, so callers never get null.
        if(imsi == null)
            imsi = "";
        return imsi;
    }

    /**
     * Maps the active network to 1 for mobile and 2 for Wi-Fi, with 0 for no network or any other
     * type.
     */
    static public int getNetworkType(){
        ConnectivityManager connectivityManager = (ConnectivityManager)sAppActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        int netType = 0;
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {

            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                netType = 1;
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = 2;
            }
        }
        logDebug("network type:" + netType);
        return netType;
    }

}
