/*
 * Generic callback contract delivering a typed value on success, or an error message.
 */
package app.withdraw.manager;

public interface ValueListener<T> {
    void onSuccess(T t);
    void onError(String error);
}
