/*
 * Holds the SSID as a LiveData string that stays empty until some caller sets it; the view model
 * has no other state.
 */
package com.aldenex.wifimaster.scan.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class WifiNameViewModel extends AndroidViewModel {
    public MutableLiveData<String> ssid = new MutableLiveData<>();

    public WifiNameViewModel(@NonNull Application application) {
        super(application);
    }
}
