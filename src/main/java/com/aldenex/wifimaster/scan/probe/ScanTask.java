package com.aldenex.wifimaster.scan.probe;

import android.os.AsyncTask;

import com.aldenex.wifimaster.function.antirub.network.HostBean;

/**
 * A LAN scan over an address range, run off the main thread; each host found is published as
 * progress.
 */
public abstract class ScanTask extends AsyncTask<Void, HostBean, Void> {

    protected long networkIp;
    protected long startIp;
    protected long endIp;

    /**
     * Both ends of the range are scanned.
     */
    public void setRange(long networkIp, long startIp, long endIp) {
        this.networkIp = networkIp;
        this.startIp = startIp;
        this.endIp = endIp;
    }
}
