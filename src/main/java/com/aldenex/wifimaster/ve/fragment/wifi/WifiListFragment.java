package com.aldenex.wifimaster.ve.fragment.wifi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.base.BaseFragment;
import com.lib.common.base.adapter.BaseMultiTypeAdapter;
import com.to.base.common.MachineUtils;
import com.to.base.ui.widget.adapter.ItemClickListener;
import com.wifimanager.State;
import com.wifimanager.WifiNetwork;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.scan.viewmodel.WifiViewModel;
import com.aldenex.wifimaster.view.adapter.WifiAdapter2;

import java.util.ArrayList;
import java.util.List;

/**
 * The nearby Wi-Fi networks, with a native ad row among them. Instead of the list it shows the
 * "enable Wi-Fi" layout while Wi-Fi is off, and the "grant permission" layout while location
 * access is refused or location is off, since scans need both.
 */
public class WifiListFragment extends BaseFragment implements ItemClickListener<WifiNetwork> {

    private static final int REQUEST_LOCATION = 1;
    private static final int AD_POSITION = 3;

    RecyclerView mRecyclerView;
    ViewGroup mDisconnectLay;
    ViewGroup mGrantPermissionLay;
    TextView mTvPermissionTips;

    private WifiViewModel viewModel;
    private WifiAdapter2 adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifi_list;
    }

    @Override
    protected void initViews(View view) {
        adapter = new WifiAdapter2(getActivity());
        adapter.setItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);

        viewModel = new ViewModelProvider(requireActivity()).get(WifiViewModel.class);
        viewModel.state.observe(getViewLifecycleOwner(), new Observer<State>() {
            @Override
            public void onChanged(State state) {
                updateState(true);
            }
        });
        viewModel.wifiList.observe(getViewLifecycleOwner(), new Observer<List<WifiNetwork>>() {
            @Override
            public void onChanged(List<WifiNetwork> networks) {
                showNetworks(networks);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location may have been granted or turned on in the system settings meanwhile.
        updateState(false);
    }

    public void refreshList() {
        if (isScanAllowed()) {
            viewModel.scan();
        }
    }

    private boolean isWifiOff() {
        State state = viewModel.state.getValue();
        return state == State.DISABLED || state == State.DISABLING;
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isScanAllowed() {
        return viewModel != null && !isWifiOff() && hasLocationPermission()
                && MachineUtils.isLocationEnabled(requireContext());
    }

    private void updateState(boolean scan) {
        if (mRecyclerView == null) {
            return;
        }
        boolean wifiOff = isWifiOff();
        boolean granted = hasLocationPermission();
        boolean locationOn = MachineUtils.isLocationEnabled(requireContext());
        boolean needPermission = !wifiOff && !(granted && locationOn);
        mDisconnectLay.setVisibility(wifiOff ? View.VISIBLE : View.GONE);
        mGrantPermissionLay.setVisibility(needPermission ? View.VISIBLE : View.GONE);
        mTvPermissionTips.setText(granted ? R.string.wifi_list_location_off_tips : R.string.wifi_list_permission_tips);
        mRecyclerView.setVisibility(wifiOff || needPermission ? View.GONE : View.VISIBLE);
        if (scan && isScanAllowed()) {
            viewModel.scan();
        }
    }

    private void showNetworks(List<WifiNetwork> networks) {
        List<BaseMultiTypeAdapter.Item> items = new ArrayList<>();
        if (networks != null) {
            for (WifiNetwork network : networks) {
                items.add(BaseMultiTypeAdapter.createItem(WifiAdapter2.TYPE_WIFI, network));
            }
        }
        if (!items.isEmpty()) {
            items.add(Math.min(AD_POSITION, items.size()), BaseMultiTypeAdapter.createItem(WifiAdapter2.TYPE_AD));
        }
        adapter.setItems(items);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_enable) {
            viewModel.enableWifi();
        } else if (id == R.id.btn_grant_permission) {
            if (!hasLocationPermission()) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            } else {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            updateState(true);
        }
    }

    @Override
    public void onItemClicked(int position, WifiNetwork network) {
        Fragment fragment = new WifiDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(WifiDetailFragment.EXTRA_WIFI, network);
        fragment.setArguments(bundle);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .replace(R.id.fl_fragment_detail, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
