/*
 * Pins the number-parsing, money-rounding, date-formatting and role-filling helpers of Utiles to
 * exact outputs, including the default each one gives on bad input. Two tests first set the
 * JVM-wide default Locale or TimeZone, because the formatted strings depend on them.
 */
package com.qk.plugin.shushukeji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.quicksdk.entity.GameRoleInfo;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilesTest {

    @Test
    public void numbersParseOrTakeTheDefault() {
        assertEquals(12L, Utiles.stringToLong("12", 7L));
        // "12a" is not a whole number, so the default 7 comes back.
        assertEquals(7L, Utiles.stringToLong("12a", 7L));
        // 3000000000 is above Integer.MAX_VALUE (2147483647), so the int parse fails and the
        // default 5 is returned. "1e3" shows that exponent notation is accepted for floats.
        assertEquals(5, Utiles.stringToInt("3000000000", 5));
        assertEquals(1000f, Utiles.stringToFloat("1e3", 0), 0f);
        assertEquals(2f, Utiles.stringToFloat(null, 2), 0f);
    }

    @Test
    public void moneyConvertsToFenAndYuan() {
        Locale.setDefault(Locale.US);
        // With Locale.US the decimal mark is a dot. 0.1 yuan becomes 10 fen, written with two
        // decimals.
        assertEquals("10.00", Utiles.dealMoneyToFen(0.1));
        assertEquals(1234, Utiles.dealMoneyToFenWithInteger(12.345));
        // 0.019 yuan is 1.9 fen but gives 1, so the fraction of a fen is dropped, not rounded up.
        assertEquals(1L, Utiles.dealMoneyToFenWithLong(0.019));
        // 123456.78 has no exact float value; 123456.78125 is the nearest float.
        assertEquals(123456.78125f, Utiles.dealMoneyWithFloat(123456.78), 0f);
        // Half a cent goes to the even cent in both cases: 1.005 gives 1.00 and 1.015 gives 1.02.
        assertEquals("1.00", Utiles.dealMoney(1.005));
        assertEquals("1.02", Utiles.dealMoney(1.015));
    }

    @Test
    public void dateUtilsFormatsSecondsOrGivesEmpty() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // 86401 seconds is one day plus one second after the epoch, shown in UTC.
        assertEquals("1970-01-02 00:00:01", Utiles.dateUtils("86401"));
        assertEquals("", Utiles.dateUtils("soon"));
    }

    @Test
    public void checkRoleInfoFillsOnlyEmptyFields() {
        GameRoleInfo role = new GameRoleInfo();
        role.setServerID("s1");
        role.setGameRoleName("");
        // The same object is returned with only its null or empty fields filled: "s1" is kept, the
        // empty name becomes "none", and the friend list gets "{}" instead of the filler.
        GameRoleInfo checked = Utiles.checkRoleInfo(role, "none");
        assertSame(role, checked);
        assertEquals("s1", role.getServerID());
        assertEquals("none", role.getGameRoleName());
        assertEquals("none", role.getGameRoleLevel());
        assertEquals("none", role.getPartyRoleName());
        assertEquals("none", role.getProfessionId());
        assertEquals("{}", role.getFriendlist());
    }
}
