/*
 * Holds the current cash, the next withdrawal's cash, the coins it needs, and its position in a
 * list, all read through getters. The fields are package-private with no setters, so only code in
 * this package can fill them. A fresh instance reads all zeros until that happens.
 */
package app.withdraw.manager;

public class WithdrawInfo {

    float currentCash;// 当前现金
    float nextCash; // 下次提现的现金
    int nextNeedCoins; // 下次提现的金币
    int indexInList; // 下次提现在提示列表中的位置

    public int getIndexInList() {
        return indexInList;
    }

    public float getNextCash() {
        return nextCash;
    }

    public int getNextNeedCoins() {
        return nextNeedCoins;
    }

    public float getCurrentCash() {
        return currentCash;
    }

    @Override
    public String toString() {
        return "ToWithdrawInfo{" +
                "curWithdrawCash=" + currentCash +
                ", nextWithdrawCash=" + nextCash +
                ", nextWithdrawNeedCoins=" + nextNeedCoins +
                ", indexInWdList=" + indexInList +
                '}';
    }
}
