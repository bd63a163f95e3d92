/*
 * Watches Wi-Fi connection changes, works out which IP range to probe, and runs a host scan whose
 * results reach observers through LiveData. On connect, refreshNetwork runs inside an Observable
 * composed with ApplySchedulers, and then the connected network is published. startDiscovering
 * passes networkIp, startIp and endIp to a HostScanTask, which reports back through addHost and
 * finishDiscovering. The range fields stay zero until refreshNetwork has computed them. onCleared
 * releases the controller, the pending subscription and any running scan.
 */
package com.aldenex.wifimaster.scan.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lib.common.schedulers.ApplySchedulers;
import com.to.base.common.LogUtil;
import com.to.base.common.ToastUtils;
import com.wifimanager.ConnectionListener;
import com.wifimanager.DetailedStateListener;
import com.wifimanager.ScanResultsListener;
import com.wifimanager.State;
import com.wifimanager.StateListener;
import com.wifimanager.WifiController;
import com.wifimanager.WifiControllerImpl;
import com.wifimanager.WifiNetwork;
import com.aldenex.wifimaster.function.antirub.network.HostBean;
import com.aldenex.wifimaster.function.antirub.network.NetworkScanner;
import com.aldenex.wifimaster.scan.probe.HostScanTask;
import com.aldenex.wifimaster.scan.probe.ScanTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class WifiAntiRubViewModel extends AndroidViewModel implements ScanResultsListener,
        ConnectionListener, StateListener, DetailedStateListener {

    private static final String TAG = "WifiAntiRubVM";

    private WifiController wifiManager;
    public final MutableLiveData<WifiNetwork> connectedNetwork = new MutableLiveData<>();


    public final MutableLiveData<List<HostBean>> hosts = new MutableLiveData<>();
    public final MutableLiveData<Boolean> discoveryFinished = new MutableLiveData<>();


    private ScanTask discoveryTask;
    /**
     * Scanner hash from the last range computation; starting at zero means the first refresh with
     * a nonzero hash always recomputes the range.
     */
    private int lastNetworkHash = 0;
    public NetworkScanner network;
    public SharedPreferences prefs;
    /**
     * Gateway address and scan bounds as numbers from ipToLong, shared by refreshNetwork and
     * startDiscovering.
     */
    private long networkIp = 0;
    private long startIp = 0;
    private long endIp = 0;
    private long startTime;

    public static final long POLL_INTERVAL_MS = 250;
    private Disposable disposable;

    /**
     * Starts hosts as an empty list so addHost can append without a null check, and registers this
     * object for all four controller callbacks.
     */
    public WifiAntiRubViewModel(@NonNull Application application) {
        super(application);
        prefs = PreferenceManager.getDefaultSharedPreferences(application);
        network = new NetworkScanner(application);
        // hosts
        hosts.setValue(new ArrayList<>());
        // wifi
        wifiManager = WifiControllerImpl.create(application);
        wifiManager.setScanResultsListener(this);
        wifiManager.setConnectionListener(this);
        wifiManager.setStateListener(this);
        wifiManager.setDetailedStateListener(this);
    }

    public void refreshNetwork() {
        network.startDiscovery();
        if (network.scanTask != null) {
            network.stopDiscovery();
        }
        // The range is rebuilt only when the scanner's hashCode differs from the one stored last
        // time.
        if (lastNetworkHash != network.hashCode()) {
            Log.i(TAG, "Network info has changed");
            lastNetworkHash = network.hashCode();

            // Any running scan uses the old range, so it is cancelled before the bounds change.
            stopDiscovering();
            networkIp = NetworkScanner.ipToLong(network.gatewayAddress);
            boolean custom = prefs.getBoolean("ip_custom", false);
            if (custom) {
                String startIpString = prefs.getString("ip_start", "0.0.0.0");
                startIp = NetworkScanner.ipToLong(startIpString);
                String endIpString = prefs.getString("ip_end", "0.0.0.0");
                endIp = NetworkScanner.ipToLong(endIpString);
            } else {
                boolean cidrCustom = prefs.getBoolean("cidr_custom", false);
                if (cidrCustom) {
                    // A non-numeric cidr string makes parseInt throw; when called from
                    // onConnectChanged, that error reaches the error consumer.
                    network.prefixLength = Integer.parseInt(prefs.getString("cidr", "24"));
                }
                int bitCount = 32 - network.prefixLength;
                if (network.prefixLength < 31) {
                    // skip the network and broadcast addresses
                    startIp = (networkIp >> bitCount << bitCount) + 1;
                    endIp = (startIp | ((1 << bitCount) - 1)) - 1;
                } else {
                    startIp = (networkIp >> bitCount << bitCount);
                    endIp = startIp | ((1 << bitCount) - 1);
                }
                // Stores the derived range so the ip_start and ip_end preferences match the range
                // being scanned.
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("ip_start", NetworkScanner.longToIp(startIp));
                edit.putString("ip_end", NetworkScanner.longToIp(endIp));
                edit.apply();
            }
        }
    }



    /**
     * Called when the scan ends; clearing discoveryTask keeps stopDiscovering from cancelling a
     * task that has already finished.
     */
    public void finishDiscovering() {
        LogUtil.log(TAG, "finishDiscovering()",
                "cost time = " + (System.currentTimeMillis() - startTime));
        discoveryTask = null;
        discoveryFinished.setValue(true);
    }

    
    @Override
    protected void onCleared() {
        super.onCleared();
        if (wifiManager != null) {
            wifiManager.destroy();
            wifiManager = null;
        }
        // Drops a refresh still in progress so its consumer does not run after the view model is
        // cleared.
        if (disposable != null) {
            disposable.dispose();
        }
        stopDiscovering();
    }

    public void startDiscovering() {
        startTime = System.currentTimeMillis();
        LogUtil.log(TAG, "startDiscovering()");
        // The task receives this view model so it can call addHost and finishDiscovering.
        discoveryTask = new HostScanTask(this);
        discoveryTask.setRange(networkIp, startIp, endIp);
        discoveryTask.execute(new Void[]{});
    }

    public void stopDiscovering() {
        LogUtil.log(TAG, "stopDiscovering()");
        if (discoveryTask != null) {
            discoveryTask.cancel(true);
            discoveryTask = null;
        }
    }

    public void addHost(HostBean hostBean) {
        List<HostBean> list = hosts.getValue();
        list.add(hostBean);
        // The same list is mutated and then set again to notify observers; LiveData.setValue must
        // be called on the main thread.
        hosts.setValue(list);
        LogUtil.log(TAG, "hostBean = " + hostBean, list.size());
    }

    public void notifyProgress(int progress) {
        ToastUtils.show(progress);
    }

    @Override
    public void onConnectChanged(boolean connected) {
        if (connected) {
            ObservableOnSubscribe<Boolean> observable = new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    refreshNetwork();
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            };
            disposable = Observable.create(observable).compose(new ApplySchedulers<Boolean>())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // The controller may already have been destroyed by onCleared when the
                            // refresh result arrives.
                            if (wifiManager != null) {
                                connectedNetwork.setValue(wifiManager.getConnectedNetwork());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e(TAG, "refreshNetwork failed", throwable);
                        }
                    });
        } else {
            // On disconnect, observers receive null instead of the previous network.
            connectedNetwork.setValue(null);
        }
    }

    /**
     * Only logs the value, whereas notifyProgress shows it as a toast.
     */
    public void onProgress(int progress) {
        LogUtil.log(TAG, "progress = " + progress);
    }

    

    /**
     * Scan-result and state callbacks are required by the listener interfaces but are ignored
     * here.
     */
    @Override
    public void onScanResults(List<WifiNetwork> results) {
    }

    @Override
    public void onDetailedStateChanged(NetworkInfo.DetailedState state) {
    }

    @Override
    public void onStateChanged(State state) {

    }


}
