/*
 * Central singleton that loads channel params from the app's assets, builds the user and pay
 * plugins, and maps the SIM's operator code to a carrier tag. init must run first: it stores the
 * activity that getCarriersSubfix and moreGame read, and the params that getSDKParams returns.
 * Carrier SDKs report back through onInitResult, onPayResult and onResult, which pass straight to
 * the listener, so setSDKListener must come before any such report.
 */
package com.ck.sdk;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.ck.sdk.plugin.CKPay;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class CKSDK {

    private static CKSDK instance;

    private Activity context;
    private SDKParams sdkParams;
    private ICKSDKListener listener;
    private AbstractSDKType sdkType = new CKTriAndGameSDKType();

    public static CKSDK getInstance(){
        if (instance == null){
            instance = new CKSDK();
        }
        return instance;
    }

    public void setSDKListener(ICKSDKListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the params from assets/ck_config.properties, then builds the user plugin, whose
     * constructor initializes the carrier's SDK, and the pay plugin.
     */
    public void init(Activity context) {
        this.context = context;
        Properties properties = new Properties();
        // A missing or unreadable file is only printed, so the params then wrap an empty
        // Properties and every getString returns null.
        try (InputStream in = context.getAssets().open("ck_config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Set before either plugin is built, so getSDKParams already returns it while they
        // construct.
        sdkParams = new SDKParams(properties);
        new AndGameThreeUser(context);
        CKPay.getInstance().init(context);
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    /** The carrier of the SIM, from its operator code (MCC+MNC); null for any other SIM. */
    public String getCarriersSubfix() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Example: "46001" gives "CUCC_WO", while "31026" hits default and gives null, which
        // moreGame and AppActivity treat as no carrier; CMCC codes take whatever tag sdkType
        // picks.
        switch (telephonyManager.getSimOperator()) {
            case "46000": case "46002": case "46007":
                return sdkType.getCMCCSDKType(context);
            case "46001": case "46006":
                return "CUCC_WO";
            case "46003": case "46005": case "46011":
                return "CTCC_EGAME";
            default:
                return null;
        }
    }

    public void moreGame() {
        String type = getCarriersSubfix();
        // Only these exact tags dispatch: a null tag, or a CMCC tag from sdkType other than
        // CMCC_ANDGAME, does nothing.
        if ("CMCC_ANDGAME".equals(type)) AndGameSDK.getInstance().moreGame();
        else if ("CUCC_WO".equals(type)) WoSDK.getInstance().moreGame();
        else if ("CTCC_EGAME".equals(type)) EGameSDK.getInstance().moreGame();
    }

    /**
     * listener is used without a check, so any of these callbacks before setSDKListener throws
     * NullPointerException.
     */
    public void onInitResult(InitResult result) {
        listener.onInitResult(result);
    }

    public void onPayResult(PayResult result) {
        listener.onPayResult(result);
    }

    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }
}
