// Stand-in for the MSA device-identifier SDK's IdSupplier (com.bun.miitmdid.interfaces).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
