/*
 * Holds one name string in a public, mutable field; null is accepted.
 */
package com.aldenex.wifimaster.core.model;

public class NameHolder {

    public String name;

    public NameHolder(String name) {
        super();
        this.name = name;
    }
}
