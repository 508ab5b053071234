/*
 * Before the channel payment starts, this hook takes the activity, order and SDK order id from the
 * hook arguments and starts a background thread that asks the SDK server whether the order is
 * paid. The thread queries up to seven times with waits between tries. Once the server reports
 * pay_status "1", it tracks a "payment" event with the order's amount, goods name and count, and
 * stops. A failure in any single query is logged, and the next try still runs.
 */
package com.qk.plugin.shushukeji;

import android.app.Activity;
import android.util.Log;

import cn.thinkingdata.analytics.TDAnalytics;

import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExUtils;
import com.quicksdk.net.ApiResult;
import com.quicksdk.net.Connect;
import com.quicksdk.plugin.IPlugin;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付插件,轮询订单支付状态,支付成功后上报支付事件
 */
public class OnPayPlugin implements IPlugin {

    private static final String TAG = "com.qk.plugin.shushu";
    /**
     * Both fields are replaced on every call. The polling thread reads mActivity later, but keeps
     * its own order.
     */
    public Activity mActivity = null;

    private OrderInfo orderInfo = null;
    private Connect connect = Connect.getInstance();


    @Override
    public void callPlugin(Object... params) {
        Log.d(TAG, "call OnPayPlugin1" );
        // Argument positions are fixed: 0 is the Activity, 2 the OrderInfo and 4 the order id
        // string. A wrong type or a short array is caught here, and no polling starts.
        try {
            mActivity = (Activity) params[0];
            orderInfo = (OrderInfo) params[2];
            String sdkOrderID = (String) params[4];
            pollPayStatus(sdkOrderID, orderInfo.getAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void pollPayStatus(final String sdkOrderID , final double amount) {
        final OrderInfo orderInfo = this.orderInfo;
        new Thread(new Runnable() {

            @Override
            public void run() {
                Log.i(TAG, "订单号：" + sdkOrderID);
                int i = 0;
                // i counts attempts 1 to 7. Setting it to 999 on success both ends the loop and
                // skips the wait below.
                while (i < 7) {
                    i++;
                    try {
                        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
                        paramsMap.put("order_no", sdkOrderID);
                        ApiResult<JSONObject> result = connect.extramsNetApi(mActivity, "/v2/users/checkpaystatus", paramsMap);
                        Log.i(TAG, "完成:" + result.getResult());
                        if (result.getResult()) {
                            JSONObject json = result.getData();
                            // A response without pay_status throws JSONException, which the outer
                            // catch logs so the next attempt proceeds.
                            String payStatus = json.getString("pay_status");
                            Log.i(TAG, "result = " + json.toString());
                            if (payStatus.equalsIgnoreCase("1")) {
                                //充值成功
                                i = 999;
                                // shushu
                                try {
                                    JSONObject eventData = new JSONObject();
                                    eventData.put("order_id", sdkOrderID);
                                    eventData.put("pay_amount", orderInfo.getAmount());
                                    eventData.put("currency_type", "CNY");
                                    eventData.put("payment_name", orderInfo.getGoodsName());
                                    eventData.put("payment_num", orderInfo.getCount());
                                    TDAnalytics.track("payment", eventData);
                                    Log.d(TAG,"TDAnalytics.track: payment");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            Log.e(TAG, "error = " + result.getError());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                        ExUtils.printThrowableInfo(e);
                    }
                    // Waits 60 s after attempts 1 to 5 and 180 s after attempts 6 and 7. For
                    // example, i=5 sleeps one minute and i=6 sleeps three minutes. Interrupts are
                    // swallowed and the loop continues.
                    if (i < 10){
                        try {
                            if (i<=5){
                                Thread.sleep(60*1000);
                            }else {
                                Thread.sleep(180*1000);
                            }
                        }catch (Exception e){
                        }
                    }
                }

            }
        }).start();

    }




}
