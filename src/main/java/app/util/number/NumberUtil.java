package app.util.number;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtil {

    /**
     * 用于显示0.00
     */
    public static String formatRatio(int a, int b) {
        if (b == 0) {
            return "0.00";
        }
        return String.format("%.2f", divide2(a, b).floatValue());
    }

    /**
     * a/b, 只保留两位小数
     */
    public static BigDecimal divide2(int a, int b) {
        return divideWithScale(a, b, 2);
    }

    /**
     * a/b, scale：保留几位小数，多余的位数直接舍去
     */
    public static BigDecimal divideWithScale(int a, int b, int scale) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.DOWN);
    }

}
