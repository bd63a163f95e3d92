// Stand-in for the GDT (Tencent YLH) ad SDK (com.qq.e), which no registry serves: the SDK's marker class.
package com.qq.e.ads.cfg;

public class GDTAD {
}
