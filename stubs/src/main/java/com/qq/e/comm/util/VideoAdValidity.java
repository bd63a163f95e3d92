// Stand-in for the GDT (Tencent YLH) ad SDK (com.qq.e), which no registry serves: whether a loaded video ad can still be shown.
package com.qq.e.comm.util;

public enum VideoAdValidity {
    VALID,
    OVERDUE,
    SHOWED
}
