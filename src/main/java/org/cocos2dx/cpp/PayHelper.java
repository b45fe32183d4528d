/*
 * Runs in-app purchases through CKSDK and queues UI work onto one handler thread. The static entry
 * points all go through s_instance, so onCreate must run first. Each posts a Message whose what
 * code picks a branch in PayHandler. onCreate registers this object as the SDK listener and fills
 * the product name table. onInitResult and onResult toggle mInit, and pay success or failure goes
 * back to native code with id -1.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.ck.sdk.CKSDK;
import com.ck.sdk.ICKSDKListener;
import com.ck.sdk.InitResult;
import com.ck.sdk.LoginResult;
import com.ck.sdk.PayParams;
import com.ck.sdk.PayResult;
import com.ck.sdk.plugin.CKPay;

import java.util.HashMap;
import java.util.Map;

public class PayHelper extends AppHelper implements ICKSDKListener {

    /**
     * Set in onCreate. Every static entry point dereferences it, so calling one earlier throws
     * NullPointerException.
     */
    static PayHelper s_instance = null;

    private final String TAG = "SmsIAPListener";
    /**
     * Maps billing index strings to product names; onPay uses each name as both the name and the
     * description of a pay request.
     */
    static Map<String, String> s_productNameList = new HashMap<String,String>();
    static String s_paymentID = "13";
    private boolean mInit = false;
    private boolean mIsPaying = false;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds this
     * PayHelper, so every posted message runs on that thread.
     */
    private Handler mPayHandler = new PayHandler();


    static public void pay(int id, String billingIndex, String itemName, String price, String itemDesc){
        s_instance.sendPayMessage(id, billingIndex, itemName, price, itemDesc);
    }

    static public boolean isShowMore(){
        // True only when SDK params exist and their channel id equals "104". The same check guards
        // the more-games branch in PayHandler.
        if( CKSDK.getInstance().getSDKParams() != null && "104".equals(CKSDK.getInstance().getSDKParams().getString("CK_CHANNELID")))
            return true;

        return false;
    }

    static public void showMore(){
        s_instance.sendShowMoreMessage();
    }

    static public void hideSystemUI(){
        s_instance.sendHideSystemUIMessage();
    }

    @Override
    public void onCreate() {
        s_instance = this;
        logDebug("PayHelper onCreate 1");
        CKSDK.getInstance().setSDKListener(this);
        // The listener is registered before init so the init outcome reaches onInitResult or
        // onResult.
        CKSDK.getInstance().init(sAppActivity);
        logDebug("PayHelper onCreate 2");

        //all product

        s_productNameList.put("1", "小钻石包");
        s_productNameList.put("2", "大钻石包");
        s_productNameList.put("3", "超值钻石包");
        s_productNameList.put("4", "小金币包");
        s_productNameList.put("5", "超值金币包");
        s_productNameList.put("6", "矿石大礼包");
        s_productNameList.put("7", "永久VIP");
        s_productNameList.put("8", "特惠礼包");
        s_productNameList.put("9", "新兵有礼");
        s_productNameList.put("10", "复活");
        s_productNameList.put("11", "收割者礼包");

    }

    @Override
    public void onAuthResult(boolean isSuccess, int type, String obj, String gameserverId) {
    }

    @Override
    public void onInitResult(InitResult result) {
        // Any init result sets mInit, whatever its content. Pay requests are refused until this
        // has run.
        mInit = true;
        logDebug("Init finish & Succ ");
    }

    @Override
    public void onLoginResult(LoginResult result) {
    }

    @Override
    public void onLogout() {
    }

    @Override
    public void onPayResult(PayResult result) {
        logDebug("SDK pay succ, msg : " + result);
        // Reports success to native code with id -1 for any PayResult; the request's payID is not
        // passed along.
        nativeOnPaySuccessful(-1);
        mIsPaying = false;
    }

    @Override
    public void onSwitchAccount(LoginResult result) {
    }

    @Override
    public void onSwitchAccount() {
    }

    static public void exitApp(){
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    static public void exitGame(){
        sAppActivity.exit();
    }

    @Override
    public void onResult(int resultCode, String msg) {
        logDebug("SDK, code:" + resultCode + ", msg:" + msg);
        // Code 2 marks init as failed, so later pays are refused. Code 11 reports a failed pay to
        // native code. Code 5 and all others are only logged.
        switch (resultCode) {
            case 2:
                mInit = false;
                logDebug("SDK Init failed, msg : " + msg);
                break;
            case 5:
                logDebug("login falied code  " + resultCode + "msg " + msg);
                break;
            case 11:
                logDebug("pay falied code  " + resultCode + "msg " + msg);
                nativeOnPayFailed(-1);
                mIsPaying = false;
                break;
            default:
                logDebug("code  " + resultCode + "msg " + msg);
                break;
        }
    }

    /**
     * Runs on the handler thread. The price string is in whole units and is multiplied by 100, so
     * "6" becomes 600. A non-numeric price throws NumberFormatException, and a payKey missing from
     * the table gives a null name and description.
     */
    public void onPay(PayInfo payInfo) {
        if (mInit) {
            mIsPaying = true;

            PayParams payParams = new PayParams();
            payParams.setProductId( payInfo.payKey);
            payParams.setPrice(Integer.parseInt(payInfo.price) * 100);
            payParams.setProductName(s_productNameList.get(payInfo.payKey));
            payParams.setProductDesc(s_productNameList.get(payInfo.payKey));

            CKPay.getInstance().pay(payParams);
        } else {
            // Without a finished init, the user sees a toast instead, and native code gets no pay
            // callback.
            mIsPaying = false;
            showTextMessage("初始化失败, 请稍后再试");
        }

    }

    private void sendPayMessage(int id, String billingIndex, String itemName, String price, String itemDesc){
        Message msg = new Message();
        msg.what = 1;
        msg.obj =  new PayInfo(id, billingIndex, itemName, price, itemDesc);
        mPayHandler.sendMessage(msg);
    }

    static public void showTextMessage(String text){
        s_instance.sendShowTextMessage(text);
    }

    static public native void nativeOnPaySuccessful(int id);
    static public native void nativeOnPayFailed(int id);
    static public native void nativeOnPayCanceled(int id);
    static public native void nativeExitGame();
    static public native void nativeCancelPay(int id);
    static public native void nativeHandleMessage(int id, int choice);

    class PayInfo{
        int payID;
        String payKey;
        String name;
        String price;
        String content;

        public PayInfo(int id, String billingIndex, String itemName, String price,String  itemDesc){
            payID = id;
            payKey = billingIndex;
            name = itemName;
            this.price = price;
            content = itemDesc;
        }

    }

    class MessageInfo{
        int id;
        String title;
        String content;

        public MessageInfo(int mid, String mtitle, String mcontent){
            id = mid;
            title = mtitle;
            content = mcontent;
        }

    }

    static public void messageBox(int id,String title, String content ){
        s_instance.sendMessageBoxMessage(id, title, content);
    }

    /**
     * A static nested class, so the handler holds no PayHelper reference and reaches state through
     * s_instance and sAppActivity. The codes are 1 pay, 2 toast, 3 dialog, 4 hide system UI and 5
     * more games; other codes are ignored.
     */
    static class PayHandler extends  Handler{
        @Override
        public void handleMessage(Message msg) {
            if( msg.what == 1){ //pay
                PayInfo payInfo = (PayInfo)(msg.obj);
                s_instance.onPay(payInfo);
            }else if( msg.what == 2){ //show text
                String str = (String)msg.obj;
                showText(str);
            }else if(msg.what == 3){ //messagebox
                MessageInfo messageInfo = (MessageInfo)msg.obj;
                s_instance.onShowMessageBox(messageInfo);
            }else if( msg.what == 4){
                sAppActivity.hideSystemUI();
            }else if(msg.what == 5){ //show more game
                // Checked again at delivery time, so a queued showMore does nothing on other
                // channels.
                if( CKSDK.getInstance().getSDKParams() != null && "104".equals(CKSDK.getInstance().getSDKParams().getString("CK_CHANNELID")))
                    CKSDK.getInstance().moreGame();
            }
        }
    }

    private void sendShowTextMessage(String str){
        Message msg = new Message();
        msg.what = 2;
        msg.obj = str;
        mPayHandler.sendMessage(msg);
    }

    private void sendMessageBoxMessage(int mid,String mtitle, String mcontent ){
        Message msg = new Message();
        msg.what = 3;
        msg.obj =  new MessageInfo(mid, mtitle, mcontent);
        mPayHandler.sendMessage(msg);
    }

    public void sendHideSystemUIMessage(){
        Message msg = new Message();
        msg.what = 4;
        mPayHandler.sendMessage(msg);
    }

    public void sendShowMoreMessage(){
        Message msg = new Message();
        msg.what = 5;
        mPayHandler.sendMessage(msg);
    }

    /**
     * Sends the choice to nativeHandleMessage with the message id: 1 for the negative button, 0 on
     * cancel, and -1 on a dismiss with neither. The flag is a one-element array so the anonymous
     * listeners can write it, and it stops onDismiss from sending a second result.
     */
    public void onShowMessageBox( final MessageInfo info ){
        final boolean[] answered = {false};
        AlertDialog alertDialog = new AlertDialog.Builder(sAppActivity)
                  .setTitle(info.title)
                  .setMessage(info.content)
                  .setPositiveButton("取消",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // cancel() fires the cancel listener, which sends 0 before the dialog
                            // is dismissed.
                            dialog.cancel();
                        }
                    })
                  .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            answered[0] = true;
                            nativeHandleMessage(info.id,1);
                        }
                    }).show();
        // After this, the back key and outside taps no longer close the dialog, which leaves only
        // the two buttons.
        alertDialog.setCancelable(false);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                answered[0] = true;
                nativeHandleMessage(info.id, 0);
            }
        });
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!answered[0]) nativeHandleMessage(info.id, -1);
            }
        });
    }
}
