/*
 * Shows a centered, full-width dialog that asks for one Wi-Fi network's password and passes it to
 * the shared WifiViewModel for a connection attempt. The static show method stores the network in
 * the fragment arguments. initViews reads it back, fills the name label and resolves the
 * activity-scoped view model, or dismisses at once if no network was passed. Clicks on the
 * confirm, cancel and eye views all reach onClick, which drops throttled clicks and then routes to
 * dismissal, submitPassword or togglePasswordVisibility. Between the real steps, groups of hook
 * calls run only while FeatureFlags.Flags.enabled is true, and the dialog never uses their
 * results.
 */
package com.aldenex.wifimaster.ve.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.hopemobi.ak.Code888;
import com.lib.common.base.BaseDialogFragment;
import com.lib.common.utils.ActionThrottler;
import com.to.base.common.ToastUtils;
import com.wifimanager.Wifi;
import com.wifimanager.WifiNetwork;
import com.aldenex.wifimaster.core.info.InfoHooks;
import com.aldenex.wifimaster.core.net.NetHooks;
import com.aldenex.wifimaster.scan.viewmodel.WifiViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.support.util.UtilHooks;
import com.aldenex.wifimaster.view.adapter.AdapterHooks;
import com.aldenex.wifimaster.ve.ay.ActivityHooks;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

/**
 * Views are injected by the generated WifiConnectDialog_ViewBinding, so the three view fields are
 * non-null from binding until unbind and are null afterwards.
 */
public class WifiConnectDialog extends BaseDialogFragment {

    @BindView(R.id.tv_wifi_name)
    TextView mTvWifiName;
    @BindView(R.id.et_wifi_pw)
    EditText mEtWifiPw;
    @BindView(R.id.iv_wifi_pw_open)
    ImageView mIvWifiPwOpen;
    /**
     * Assigned only at the end of initViews; submitPassword relies on it, so a confirm click can
     * only be handled after initViews ran to completion.
     */
    private WifiViewModel viewModel;

    /**
     * The network being connected to, read from the arguments; when it stays null the dialog
     * dismisses itself before any view model is resolved.
     */
    private WifiNetwork selectedWifi;
    /**
     * Tracks which transformation the next eye tap applies: true means the next tap reveals the
     * password, false means it masks it again; togglePasswordVisibility flips it after every tap.
     */
    private boolean mEyeOpen = true;

    /**
     * Argument key shared by show, which writes the network, and initViews, which reads it.
     */
    private static final String KEY_WIFI = "wifi";

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wifi_connect;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Returning false keeps the dialog open on outside touches, so only the two buttons end it.
     */
    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    /**
     * MATCH_PARENT makes the dialog span the screen width, while getGravity keeps it vertically
     * centered.
     */
    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Builds a new dialog per call and attaches the network as a Serializable argument before
     * showing it; setArguments must come before show so that initViews can find the network, and
     * arguments survive fragment recreation, unlike a field set directly.
     */
    public static void show(FragmentManager fm, Wifi wifi) {
        WifiConnectDialog dialog = new WifiConnectDialog();
        // Each FeatureFlags.Flags.enabled block in this class only adds hook calls; skipping them
        // leaves the dialog's behavior unchanged.
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.support.helper.HelperHooks.onShowRequested();
            com.aldenex.wifimaster.core.stats.StatsHooks.onDialogInstanceCreated();
            com.aldenex.wifimaster.core.base.text.TextHooks.onEditableRead();
            com.aldenex.wifimaster.db.test.TestHooks.onDialogCreated();
            NetHooks.onDialogPrepared();
        }
        Bundle bundle = new Bundle();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.core.stats.report.ReportHooks.onBundleCreated();
            Code888.method1();
            com.aldenex.wifimaster.db.test.TestHooks.onBundleReady();
        }
        bundle.putSerializable(KEY_WIFI, wifi);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.ve.ay.ad.AdHooks.onSerializablePut();
            AdapterHooks.onClickHandled();
            com.aldenex.wifimaster.support.SupportHooks.onWifiPut();
            Code888.method19();
        }
        dialog.setArguments(bundle);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.provider.ProviderHooks.onArgumentsAttached();
            com.aldenex.wifimaster.support.SupportHooks.onDialogArgumentsSet();
            com.aldenex.wifimaster.support.helper.HelperHooks.onDialogShowing();
            com.hopenebula.status.ObfHooks.onStringReady();
            com.aldenex.wifimaster.core.CoreHooks.onArgumentsSet();
        }
        dialog.show(fm);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.ve.ay.exit.ExitHooks.onDialogShown();
            clean.CleanHooks.onShowFinished();
        }
    }

    /**
     * Runs after the base class has set up the view; the order here matters because the name label
     * and the view model are only touched once a network is known.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.constant.ConstantHooks.onViewsInitStarted();
            com.aldenex.wifimaster.core.base.BaseHooks.onInitViewsStarted();
            com.aldenex.wifimaster.core.tools.ToolHooks.onSuperInitDone();
            Code888.method17();
        }
        Bundle bundle = getArguments();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.core.stats.StatsHooks.onArgumentsFetched();
            com.aldenex.wifimaster.core.base.BaseHooks.onInitViewsStarted();
            com.aldenex.wifimaster.service.ServiceHooks.onArgumentsInspected();
            com.aldenex.wifimaster.extra.ExtraHooks.onArgumentsRead();
            NetHooks.onArgumentsChecked();
        }
        // getArguments is called again inside the branch; both calls return the same arguments
        // object, so the null check on bundle covers it.
        if (bundle != null) {
            Bundle arguments = getArguments();
            if (FeatureFlags.Flags.enabled) {
                clean.CleanHooks.onArgumentsAvailable();
                FeatureFlags.SystemProbe.onArgumentsPresent();
                com.aldenex.wifimaster.core.base.text.TextHooks.onArgumentsReread();
                com.aldenex.wifimaster.constant.ConstantHooks.onArgumentsCopied();
                com.aldenex.wifimaster.core.CoreHooks.onTransformationApplied();
            }
            Serializable serializable = arguments.getSerializable(KEY_WIFI);
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.function.statistic.StatisticHooks.onSerializableRead();
                com.aldenex.wifimaster.core.events.EventHooks.onWifiDeserialized();
            }
            // The stored object is cast to WifiNetwork, the subtype whose name() feeds the label
            // and which connectWithPassword receives.
            selectedWifi = (WifiNetwork) serializable;
        }
        // Missing arguments, a missing key or a null value all end here; returning right after
        // dismiss skips the label and view model setup that would otherwise run on a null network.
        if (selectedWifi == null) {
            dismiss();
            if (FeatureFlags.Flags.enabled) {
                NetHooks.onMissingWifi();
                com.aldenex.wifimaster.function.free.FreeHooks.onWifiMissing();
                DialogHooks.onDismissedEarly();
                com.aldenex.wifimaster.extra.ExtraHooks.onDismissedWithoutWifi();
                com.hopenebula.status.ObfHooks.onDialogAborted();
            }
            return;
        }
        String name = selectedWifi.name();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.support.helper.HelperHooks.onNameFetched();
            com.aldenex.wifimaster.constant.ConstantHooks.onNameObtained();
            com.aldenex.wifimaster.core.events.EventHooks.onWifiNameRead();
            com.aldenex.wifimaster.support.misc.MiscHooks.onWifiNameFetched();
        }
        mTvWifiName.setText(name);
        if (FeatureFlags.Flags.enabled) {
            InfoHooks.onNameShown();
            InfoHooks.afterNameShown();
            com.aldenex.wifimaster.support.helper.HelperHooks.onNameApplied();
            com.aldenex.wifimaster.core.tools.ToolHooks.onNameDisplayed();
            com.aldenex.wifimaster.function.antirub.network.NetworkHooks.onNameSet();
        }
        FragmentActivity activity = getActivity();
        if (FeatureFlags.Flags.enabled) {
            clean.CleanHooks.onActivityFetched();
        }
        // Scoping the provider to the activity returns the same WifiViewModel instance the
        // activity and its other fragments get, so connection state is shared rather than created
        // per dialog.
        ViewModelProvider provider = new ViewModelProvider(activity);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.core.cache.CacheHooks.onProviderCreated();
            AdapterHooks.onModelProviderCreated();
            AdapterHooks.onModelProviderReady();
            com.aldenex.wifimaster.ve.ay.ad.AdHooks.onProviderBuilt();
            ActivityHooks.onProviderReady();
        }
        ViewModel model = provider.get(WifiViewModel.class);
        if (FeatureFlags.Flags.enabled) {
            com.hopenebula.status.ObfHooks.onModelResolved();
            com.aldenex.wifimaster.core.cache.CacheHooks.onViewModelObtained();
            Code888.method18();
        }
        viewModel = (WifiViewModel) model;
    }

    /**
     * Single entry point for the three views wired in the binding class; those listeners already
     * debounce, and ActionThrottler adds a second, app-wide gate.
     */
    @OnClick({R.id.btn_wifi_yes, R.id.btn_wifi_no, R.id.iv_wifi_pw_open})
    public void onClick(View view) {
        ActionThrottler clickGuard = ActionThrottler.getInstance();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.provider.ProviderHooks.onClickGuardFetched();
        }
        boolean allowed = clickGuard.tryAcquire();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.function.node.NodeHooks.onClickAllowedRead();
            com.aldenex.wifimaster.constant.ConstantHooks.onClickChecked();
            com.aldenex.wifimaster.support.helper.HelperHooks.onClickGuardChecked();
            ActivityHooks.onClickPermitted();
            com.aldenex.wifimaster.provider.ProviderHooks.onClickGuardPassed();
        }
        // A throttled click is dropped entirely: no dismiss, no submit and no eye toggle happen
        // for it.
        if (!allowed) {
            return;
        }
        int id = view.getId();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.core.CoreHooks.onViewIdRead();
            com.aldenex.wifimaster.ve.ay.ad.AdHooks.onClickTarget();
            com.aldenex.wifimaster.core.config.ConfigHooks.onClickRouted();
            com.aldenex.wifimaster.function.statistic.StatisticHooks.onClickIdResolved();
            AdapterHooks.onClickHandled();
        }
        // Cancel only dismisses, confirm may dismiss through submitPassword, and the eye only
        // switches masking and leaves the dialog open; other ids fall through to default and do
        // nothing.
        switch (id) {
            case R.id.btn_wifi_no:
                dismiss();
                if (FeatureFlags.Flags.enabled) {
                    com.aldenex.wifimaster.constant.ConstantHooks.onCancelled();
                    com.aldenex.wifimaster.core.state.StateHooks.onCancelClicked();
                }
                break;
            case R.id.btn_wifi_yes:
                submitPassword();
                if (FeatureFlags.Flags.enabled) {
                    AdapterHooks.onClickHandled();
                }
                break;
            case R.id.iv_wifi_pw_open:
                togglePasswordVisibility();
                if (FeatureFlags.Flags.enabled) {
                    DialogHooks.onEyeButtonHandled();
                    com.aldenex.wifimaster.function.node.feed.popup.PopupHooks.onEyeToggled();
                    UtilHooks.onVisibilityToggled();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads the typed password and stops early on empty input; otherwise it asks the view model to
     * connect and closes the dialog whatever the outcome.
     */
    private void submitPassword() {
        Editable text = mEtWifiPw.getText();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.db.DbHooks.onPasswordFieldRead();
            com.aldenex.wifimaster.core.base.text.TextHooks.onSubmitStarted();
            com.aldenex.wifimaster.core.CoreHooks.onPasswordTextRead();
            com.aldenex.wifimaster.function.free.FreeHooks.onSubmitFieldRead();
            com.aldenex.wifimaster.provider.ProviderHooks.onSubmitBegun();
        }
        String password = text.toString();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.function.statistic.StatisticHooks.onPasswordStringBuilt();
            com.hopenebula.status.ObfHooks.onStringReady();
            com.hopenebula.status.ObfHooks.onTextConverted();
        }
        boolean empty = TextUtils.isEmpty(password);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.function.node.feed.popup.PopupHooks.onPasswordChecked();
            com.aldenex.wifimaster.function.node.NodeHooks.onEmptyCheckDone();
            ActivityHooks.onEmptyStateKnown();
            com.aldenex.wifimaster.support.SupportHooks.onEmptinessChecked();
            clean.CleanHooks.onInputValidated();
        }
        // An empty field, for example "", shows a toast asking for the password and returns before
        // dismiss, so the user can type and confirm again in the same dialog.
        if (empty) {
            ToastUtils.show("请输入WiFi密码");
            if (FeatureFlags.Flags.enabled) {
                Code888.method10();
            }
            return;
        }
        // Connection is attempted synchronously through the shared view model; its boolean result
        // alone chooses between the success event and the failure toast.
        boolean connected = viewModel.connectWithPassword(selectedWifi, password);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.db.test.TestHooks.onConnectResult();
            UtilHooks.onConnectAttempted();
        }
        // On success an EmptyStub instance is posted on the default EventBus; it carries no data,
        // so subscribers react to its type alone.
        if (connected) {
            EventBus eventBus = EventBus.getDefault();
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.core.tasks.TaskHooks.onEventBusObtained();
            }
            com.aldenex.wifimaster.core.model.EmptyStub event = new com.aldenex.wifimaster.core.model.EmptyStub();
            if (FeatureFlags.Flags.enabled) {
                FeatureFlags.SystemProbe.onConnectEventCreated();
            }
            eventBus.post(event);
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.core.stats.report.ReportHooks.onConnectReported();
                com.aldenex.wifimaster.AppHooks.onConnectEventPosted();
                com.aldenex.wifimaster.core.state.StateHooks.afterConnectEvent();
                com.aldenex.wifimaster.extra.ExtraHooks.afterEventPosted();
                com.aldenex.wifimaster.core.base.BaseHooks.onConnectSucceeded();
            }
        } else {
            // On failure only a toast is shown; the dialog still closes below, so a retry needs
            // the dialog to be opened again.
            ToastUtils.show("连接失败，请重试");
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.db.test.TestHooks.onConnectRejected();
                com.aldenex.wifimaster.core.CoreHooks.onPasswordTextRead();
                com.aldenex.wifimaster.support.misc.MiscHooks.onConnectFailed();
            }
        }
        // Reached after both a successful and a failed attempt, but never after empty input, which
        // returned earlier.
        dismiss();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.support.misc.MiscHooks.onConnectFailed();
        }
    }

    /**
     * Swaps between plain and masked display of the same text, updates the eye icon to match and
     * then puts the cursor back at the end of the input.
     */
    private void togglePasswordVisibility() {
        // With the initial value true, the first tap shows the password with ic_password_eye1; the
        // second tap masks it with ic_password_eye0, and so on alternately.
        if (mEyeOpen) {
            HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.AppHooks.onPlainTextShown();
                com.aldenex.wifimaster.function.daemon.DaemonHooks.onPlainTextMethodReady();
            }
            mEtWifiPw.setTransformationMethod(method);
            if (FeatureFlags.Flags.enabled) {
                ActivityHooks.onPlainTextSet();
            }
            mIvWifiPwOpen.setImageResource(R.drawable.ic_password_eye1);
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.function.statistic.StatisticHooks.onEyeOpened();
                com.aldenex.wifimaster.function.antirub.network.NetworkHooks.onEyeIconOpened();
                clean.CleanHooks.onEyeIconUpdated();
            }
        } else {
            PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
            if (FeatureFlags.Flags.enabled) {
                com.hopenebula.status.ObfHooks.onTextConverted();
                com.aldenex.wifimaster.core.CoreHooks.onPasswordTextRead();
                Code888.method7();
                com.aldenex.wifimaster.ve.ay.ad.AdHooks.onMaskReady();
            }
            mEtWifiPw.setTransformationMethod(method);
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.core.CoreHooks.onTransformationApplied();
                com.aldenex.wifimaster.provider.ProviderHooks.onMaskApplied();
            }
            mIvWifiPwOpen.setImageResource(R.drawable.ic_password_eye0);
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.core.stats.report.ReportHooks.onConnectReported();
                com.aldenex.wifimaster.function.node.NodeHooks.onEyeClosed();
            }
        }
        // Changing the transformation method can move the cursor, so the length is read here to
        // place the cursor after the last character; for a 9-character password, setSelection(9).
        Editable etext = mEtWifiPw.getText();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.core.state.StateHooks.onToggleTextRead();
            com.aldenex.wifimaster.core.base.text.TextHooks.onEditableRead();
            UtilHooks.onToggleTextFetched();
        }
        int length = etext.length();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.core.base.BaseHooks.onTextLengthRead();
            com.aldenex.wifimaster.support.misc.MiscHooks.onToggleLengthRead();
            com.aldenex.wifimaster.AppHooks.onCursorPrepared();
            DialogHooks.onTextLengthKnown();
        }
        mEtWifiPw.setSelection(length);
        if (FeatureFlags.Flags.enabled) {
            ActivityHooks.onCursorMoved();
            com.aldenex.wifimaster.core.events.EventHooks.onSelectionMoved();
            DialogHooks.onSelectionApplied();
            com.hopenebula.status.ObfHooks.onSelectionSet();
            com.aldenex.wifimaster.core.tasks.TaskHooks.onSelectionUpdated();
        }
        // Flipped last, after both the display and the icon were changed, so the flag always
        // describes what the next tap will do.
        mEyeOpen = !mEyeOpen;
    }

}
