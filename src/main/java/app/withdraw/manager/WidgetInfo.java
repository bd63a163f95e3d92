/*
 * Mutable holder with public fields for current and target coin counts plus a total withdrawal
 * count, and a readable toString.
 */
package app.withdraw.manager;

public class WidgetInfo {
    public int currentCoin;
    public int targetCoin;
    public int totalWithdrawCount;

    @Override
    public String toString() {
        return "ToWidgetInfo{" +
                "currentCoin=" + currentCoin +
                ", targetCoin=" + targetCoin +
                ", totalWithdrawCount=" + totalWithdrawCount +
                '}';
    }
}
