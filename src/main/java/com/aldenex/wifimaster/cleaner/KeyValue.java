/*
 * Pairs an int key with a value of any type, both fixed by the constructor.
 */
package com.aldenex.wifimaster.cleaner;

public class KeyValue<T> {

    private int key;
    private T value;

    public KeyValue(int key, T value) {
        this.key = key;
        this.value = value;
    }
    public int getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }
}
