// Stand-in for the SDK host's pay server, a billing service that is not rebuilt: an order is
// unpaid until a test's own call marks it paid.
package com.quicksdk.net;

import android.app.Activity;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Connect {

    private static final Connect instance = new Connect();
    private final Set<String> paidOrders = ConcurrentHashMap.newKeySet();

    public static Connect getInstance() {
        return instance;
    }

    /** Only a test calls this. */
    public void markPaid(String orderNo) {
        paidOrders.add(orderNo);
    }

    public ApiResult<JSONObject> extramsNetApi(Activity activity, String path, HashMap<String, Object> params) {
        if (!"/v2/users/checkpaystatus".equals(path)) {
            return new ApiResult<>(false, null, "unknown path " + path);
        }
        try {
            String status = paidOrders.contains(String.valueOf(params.get("order_no"))) ? "1" : "0";
            return new ApiResult<>(true, new JSONObject().put("pay_status", status), null);
        } catch (JSONException e) {
            return new ApiResult<>(false, null, e.toString());
        }
    }
}
