// Stand-in for the game's native (C++) side: a Robolectric shadow that answers PayHelper's native
// callbacks by logging each call with its arguments.
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PayHelper.class)
public class ShadowPayHelper {

    @Implementation
    protected static void nativeOnPaySuccessful(int id) {
        Log.i("native", "nativeOnPaySuccessful(" + id + ")");
    }

    @Implementation
    protected static void nativeOnPayFailed(int id) {
        Log.i("native", "nativeOnPayFailed(" + id + ")");
    }

    @Implementation
    protected static void nativeExitGame() {
        Log.i("native", "nativeExitGame()");
    }

    @Implementation
    protected static void nativeHandleMessage(int id, int choice) {
        Log.i("native", "nativeHandleMessage(" + id + ", " + choice + ")");
    }
}
