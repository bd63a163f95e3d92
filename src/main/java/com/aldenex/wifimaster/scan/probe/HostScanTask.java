package com.aldenex.wifimaster.scan.probe;

import com.aldenex.wifimaster.function.antirub.network.HostBean;
import com.aldenex.wifimaster.function.antirub.network.NetworkScanner;
import com.aldenex.wifimaster.scan.viewmodel.WifiAntiRubViewModel;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Probes every address of the range and hands each one that answers to the view model as a
 * HostBean. Addresses are probed in parallel; the view model hears of hosts, progress and the end
 * of the scan on the main thread.
 */
public class HostScanTask extends ScanTask {

    private static final int THREADS = 16;
    private static final int TIMEOUT_MS = 500;
    private static final String ARP_TABLE = "/proc/net/arp";
    private static final String NO_MAC = "00:00:00:00:00:00";

    private final WifiAntiRubViewModel viewModel;
    private final AtomicInteger probed = new AtomicInteger();

    public HostScanTask(WifiAntiRubViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onPreExecute() {
        viewModel.network.scanTask = this;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        for (long ip = startIp; ip <= endIp && !isCancelled(); ip++) {
            final String address = NetworkScanner.longToIp(ip);
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    if (!isCancelled()) {
                        probe(address);
                    }
                }
            });
        }
        pool.shutdown();
        try {
            while (!pool.awaitTermination(TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                if (isCancelled()) {
                    pool.shutdownNow();
                }
            }
        } catch (InterruptedException e) {
            pool.shutdownNow();
        }
        return null;
    }

    private void probe(String address) {
        try {
            InetAddress inetAddress = InetAddress.getByName(address);
            if (inetAddress.isReachable(TIMEOUT_MS)) {
                HostBean host = new HostBean();
                host.ip = address;
                host.host = address;
                host.mac = readMac(address);
                publishProgress(host);
            }
        } catch (IOException ignored) {
        }
        int total = (int) (endIp - startIp + 1);
        viewModel.onProgress(probed.incrementAndGet() * 100 / total);
    }

    /**
     * The address's hardware address from the kernel's ARP table, or null when it has none.
     */
    private static String readMac(String address) {
        try (BufferedReader reader = new BufferedReader(new FileReader(ARP_TABLE))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] columns = line.trim().split("\\s+");
                if (columns.length >= 4 && columns[0].equals(address) && !NO_MAC.equals(columns[3])) {
                    return columns[3];
                }
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(HostBean... hosts) {
        for (HostBean host : hosts) {
            viewModel.addHost(host);
        }
    }

    @Override
    protected void onPostExecute(Void unused) {
        if (viewModel.network.scanTask == this) {
            viewModel.network.scanTask = null;
        }
        viewModel.finishDiscovering();
    }

    @Override
    protected void onCancelled(Void unused) {
        if (viewModel.network.scanTask == this) {
            viewModel.network.scanTask = null;
        }
    }
}
