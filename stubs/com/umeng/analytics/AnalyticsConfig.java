// Stand-in for the Umeng analytics service's config: keeps the channel that UMGameAgent records.
package com.umeng.analytics;

public class AnalyticsConfig {

    private static String channel;

    public static void setChannel(String channelID) {
        channel = channelID;
    }

    public static String getChannel() {
        return channel;
    }
}
