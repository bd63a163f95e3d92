/*
 * Declares the four event calls and the one-time init that each attribution handler implements.
 */
package action.bridge;

public interface ActionHandler {

    void register();

    void purchase();

    void activate();

    void startApp();

    void init(boolean sdkInitImmediately);
}
