// Stand-in for the Umeng game analytics service: records each call as one log line with its
// values and the channel that AnalyticsConfig was given.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.AnalyticsConfig;

import java.util.Arrays;

public class UMGameAgent {

    private static void record(String call, Object... values) {
        // Each call here only writes one log line and the Context arguments are ignored, unlike
        // the Umeng game agent, which collects these events and reports them to the Umeng
        // analytics service.
        Log.i("UMGameAgent", call + Arrays.toString(values) + " channel:" + AnalyticsConfig.getChannel());
    }

    public static void init(Context context) {
        record("init");
    }

    public static void onPause(Context context) {
        record("onPause");
    }

    public static void onResume(Context context) {
        record("onResume");
    }

    public static void onProfileSignIn(String userID) {
        record("onProfileSignIn", userID);
    }

    public static void onProfileSignOff() {
        record("onProfileSignOff");
    }

    public static void setPlayerLevel(int level) {
        record("setPlayerLevel", level);
    }

    public static void startLevel(String level) {
        record("startLevel", level);
    }

    public static void finishLevel(String level) {
        record("finishLevel", level);
    }

    public static void failLevel(String level) {
        record("failLevel", level);
    }

    public static void onEvent(Context context, String eventID) {
        record("onEvent", eventID);
    }

    public static void onEvent(Context context, String eventID, String label) {
        record("onEvent", eventID, label);
    }

    public static void buy(String item, int number, double price) {
        record("buy", item, number, price);
    }

    public static void pay(double money, String item, int number, double price, int source) {
        record("pay", money, item, number, price, source);
    }

    public static void use(String item, int number, double price) {
        record("use", item, number, price);
    }
}
