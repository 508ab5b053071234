/*
 * Static helpers for parsing strings with fallbacks, converting yuan amounts to fen or two-decimal
 * strings, formatting second timestamps, and filling blank GameRoleInfo fields. Each helper logs
 * under the shared tag. The parsing helpers swallow exceptions and return a default instead of
 * throwing.
 */
package com.qk.plugin.shushukeji;

import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utiles {
    private final static String TAG = "com.qk.plugin.shushu";

    /**
     * Returns defaultData when Long.valueOf throws, which covers null, empty, non-numeric and
     * out-of-range input; for example, "12a" gives the default.
     */
    public static long stringToLong(String data,long defaultData){
        long result = defaultData;
        try {
            result = Long.valueOf(data);
        }catch (Exception e){
            Log.d(TAG, "stringToLong: "+e.toString());
        }
        return result;
    }

    /**
     * Same fallback rule as stringToLong; values beyond int range such as "3000000000" also fall
     * back to defaultData.
     */
    public static int stringToInt(String data,int defaultData){
        int result = defaultData;
        try {
            result = Integer.valueOf(data);
        }catch (Exception e){
            Log.d(TAG, "stringToInt: "+e.toString());
        }
        return result;
    }

    /**
     * The default is an int widened to float. Float.valueOf accepts forms such as "1e3" or "NaN",
     * so those parse rather than fall back.
     */
    public static float stringToFloat(String data,int defaultData){
        float result = defaultData;
        try {
            result = Float.valueOf(data);
        }catch (Exception e){
            Log.d(TAG, "stringToFloat: "+e.toString());
        }
        return result;
    }


    /**
     * 金额转换为分
     * @param money 购买的货币
     * @return 以分为单位、两位小数格式的字符串
     */
    public static String dealMoneyToFen(double money){
        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1, and times
        // 100 gives 10.0, formatted as "10.00". DecimalFormat rounds half-even and uses the
        // default locale's decimal separator.
        BigDecimal amount = BigDecimal.valueOf(money);
        BigDecimal bigDecimalMoney = amount.multiply(new BigDecimal(100));//人民币转换成分
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        String m = df.format(bigDecimalMoney);// 返回的是string类型的
        Log.d(TAG, "pay: orderInfo.getAmount() == " + money);
        Log.d(TAG, "pay: money == " + m);
        return m;
    }
    public static int dealMoneyToFenWithInteger(double money){
        BigDecimal amount = BigDecimal.valueOf(money);
        BigDecimal bigDecimalMoney = amount.multiply(new BigDecimal(100));//人民币转换成分
        // intValue drops any fraction of a fen, so 0.015 gives 1.500 and then 1. Amounts above
        // about 21474836.47 yuan wrap, since intValue keeps only the low 32 bits.
        int intValue = bigDecimalMoney.intValue();// 返回的是 int类型的
        Log.d(TAG, "pay: orderInfo.getAmount() == " + money);
        Log.d(TAG, "pay: money == " + intValue);
        return intValue;
    }

    public static long dealMoneyToFenWithLong(double money){
        BigDecimal amount = BigDecimal.valueOf(money);
        BigDecimal bigDecimalMoney = amount.multiply(new BigDecimal(100));//人民币转换成分
        // Also truncates toward zero, e.g. -0.015 gives -1.500 and then -1; the long result
        // removes the int limit of dealMoneyToFenWithInteger.
        long longValue = bigDecimalMoney.longValue();// 返回的是 long类型的
        Log.d(TAG, "pay: orderInfo.getAmount() == " + money);
        Log.d(TAG, "pay: money == " + longValue);
        return longValue;
    }

    public static float dealMoneyWithFloat(double money){
        // Unlike the other money helpers, this uses the exact binary value of the double and does
        // not scale. The result is just the amount rounded to float precision; for example, 0.1
        // gives 0.1f.
        BigDecimal amount = new BigDecimal(money);
        float floatValue = amount.floatValue();// 返回的是 float 类型的
        Log.d(TAG, "pay: orderInfo.getAmount() == " + money);
        Log.d(TAG, "pay: money == " + floatValue);
        return floatValue;
    }

    /**
     * 金额格式化为两位小数
     * @param money 购买的货币
     * @return 直接返回两位小数的格式
     */
    public static String dealMoney(double money){
        // Keeps yuan and rounds the decimal form to two places half-even, so 1.005 gives "1.00"
        // and 1.015 gives "1.02".
        BigDecimal bigDecimalMoney = BigDecimal.valueOf(money);
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        String m = df.format(bigDecimalMoney);// 返回的是string类型的
        Log.d(TAG, "pay: orderInfo.getAmount() == " + money);
        Log.d(TAG, "pay: money == " + m);
        return m;
    }

    public static String dateUtils(String times) {
        String time = "";
        try {
            // times is seconds since the epoch. A parse failure returns "" rather than a date. The
            // result uses the device's default time zone; for example, "0" is 1970-01-01 00:00:00
            // in UTC.
            long l_time = Long.parseLong(times);
            Date dates = new Date(l_time * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            time = sdf.format(dates);
            Log.d(TAG, "dateUtils: time == "+time);
        } catch (Exception e) {
            Log.e(TAG, "dateUtils: "+e.toString());
        }
        return time;
    }


    /**
     * Fills every null or empty field with defaultData and returns the same object, changed in
     * place. A null roleInfo throws.
     */
    public static GameRoleInfo checkRoleInfo(GameRoleInfo roleInfo,String defaultData){
        Log.d(TAG, "checkRoleInfo: ");
        // Each field is checked and filled independently, so only the blank ones change.
        // TextUtils.isEmpty treats null and "" alike, but whitespace such as " " counts as filled.
        if (TextUtils.isEmpty(roleInfo.getServerID())){
            Log.e(TAG, "checkRoleInfo: getServerID is "+roleInfo.getServerID() );
            roleInfo.setServerID(defaultData);
        }

        if (TextUtils.isEmpty(roleInfo.getServerName())){
            Log.e(TAG, "checkRoleInfo: getServerName is "+roleInfo.getServerName() );
            roleInfo.setServerName(defaultData);
        }

        if (TextUtils.isEmpty(roleInfo.getGameRoleName())){
            Log.e(TAG, "checkRoleInfo: getGameRoleName is "+roleInfo.getGameRoleName() );
            roleInfo.setGameRoleName(defaultData);
        }

        if (TextUtils.isEmpty(roleInfo.getGameRoleID())){
            Log.e(TAG, "checkRoleInfo: getGameRoleID is "+roleInfo.getGameRoleID() );
            roleInfo.setGameRoleID(defaultData);
        }

        if (TextUtils.isEmpty(roleInfo.getGameBalance())){
            Log.e(TAG, "checkRoleInfo: getGameBalance is "+roleInfo.getGameBalance() );
            roleInfo.setGameBalance(defaultData);
        }

        if (TextUtils.isEmpty(roleInfo.getVipLevel())){
            Log.e(TAG, "checkRoleInfo: getVipLevel is "+roleInfo.getVipLevel() );
            roleInfo.setVipLevel(defaultData);
        }

        if (TextUtils.isEmpty(roleInfo.getGameRoleLevel())){
            Log.e(TAG, "checkRoleInfo: getGameRoleLevel is "+roleInfo.getGameRoleLevel() );
            roleInfo.setGameUserLevel(defaultData);
        }

        if (TextUtils.isEmpty(roleInfo.getPartyName())){
            Log.e(TAG, "checkRoleInfo: getPartyName is "+roleInfo.getPartyName() );
            roleInfo.setPartyName(defaultData);
        }

        if (TextUtils.isEmpty(roleInfo.getRoleCreateTime())){
            Log.e(TAG, "checkRoleInfo: getRoleCreateTime is "+roleInfo.getRoleCreateTime() );
            roleInfo.setRoleCreateTime(defaultData);
        }

        if (TextUtils.isEmpty(roleInfo.getPartyId())){
            Log.e(TAG, "checkRoleInfo: getPartyId is "+roleInfo.getPartyId() );
            roleInfo.setPartyId(defaultData);
        }

        if (TextUtils.isEmpty(roleInfo.getGameRoleGender())){
            Log.e(TAG, "checkRoleInfo: getGameRoleGender is "+roleInfo.getGameRoleGender() );
            roleInfo.setGameRoleGender(defaultData);
        }

        if (TextUtils.isEmpty(roleInfo.getGameRolePower())){
            Log.e(TAG, "checkRoleInfo: getGameRolePower is "+roleInfo.getGameRolePower() );
            roleInfo.setGameRolePower(defaultData);
        }

        if (TextUtils.isEmpty(roleInfo.getPartyRoleId())){
            Log.e(TAG, "checkRoleInfo: getPartyRoleId is "+roleInfo.getPartyRoleId() );
            roleInfo.setPartyRoleId(defaultData);
        }

        if (TextUtils.isEmpty(roleInfo.getPartyRoleName())){
            Log.e(TAG, "checkRoleInfo: RoleCreateTime is "+roleInfo.getPartyRoleName() );
            roleInfo.setPartyRoleName(defaultData);
        }

        if (TextUtils.isEmpty(roleInfo.getProfession())){
            Log.e(TAG, "checkRoleInfo: getProfession is "+roleInfo.getProfession() );
            roleInfo.setProfession(defaultData);
        }

        if (TextUtils.isEmpty(roleInfo.getProfessionId())){
            Log.e(TAG, "checkRoleInfo: getProfessionId is "+roleInfo.getProfessionId() );
            roleInfo.setProfessionId(defaultData);
        }

        // The friend list defaults to an empty JSON object rather than defaultData.
        if (TextUtils.isEmpty(roleInfo.getFriendlist())){
            Log.e(TAG, "checkRoleInfo: getFriendlist is "+roleInfo.getFriendlist() );
            roleInfo.setFriendlist("{}");
        }

        // Returning the same instance lets callers chain the call, while any other holder of
        // roleInfo also sees the filled values.
        return roleInfo;
    }

}
