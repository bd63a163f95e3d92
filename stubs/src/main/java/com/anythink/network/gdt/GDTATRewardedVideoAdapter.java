// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no registry serves: one of its network adapters (the stand-in mediates no other network, so none is ever used).
package com.anythink.network.gdt;

public class GDTATRewardedVideoAdapter {
}
