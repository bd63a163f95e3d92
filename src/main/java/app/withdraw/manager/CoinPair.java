/*
 * Holder pairing a current and a target integer, set once in the constructor and only read
 * afterwards.
 */
package app.withdraw.manager;

public class CoinPair {
    private int current;
    private int target;

    public CoinPair(int current, int target) {
        this.current = current;
        this.target = target;
    }

    public int getTarget() {
        return target;
    }

    public int getCurrent() {
        return current;
    }
}
