/*
 * Shows the ad SDK's install/open dialog from a short-lived activity and turns its outcome into
 * InstallOpenListener calls. scheduleDialog parks the listener in a static field and starts this
 * activity through an alarm. onCreate asks the SDK to show the dialog and maps its return value to
 * a result code. It then records a successful showing for InstallOpenController's limits, reports
 * onDialogFinished and finishes.
 */
package app.ad.common.install;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.to.base.common.LogUtil;
import com.to.base.common.SpUtils;
import com.to.tosdk.ResultCodes;

import java.util.Calendar;

/**
 * 应用安装启动弹窗界面实现
 */
public class InstallOpenDialogActivity extends AppCompatActivity implements ResultCodes {

    /**
     * Hands the listener from scheduleDialog to onCreate. A second scheduleDialog before the
     * activity starts replaces the first listener.
     */
    private static InstallOpenListener pendingListener;
    
    public static void scheduleDialog(Context context, InstallOpenListener listener) {
        pendingListener = listener;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, InstallOpenDialogActivity.class),
                PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The trigger time is now, so the alarm fires at once. setExact is used from KitKat on
        // because plain set may be deferred there.
        long triggerAtTimeMillis = Calendar.getInstance().getTimeInMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtTimeMillis, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtTimeMillis, pendingIntent);
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int result;
        // Captured before the SDK call, so onButtonClick uses this listener even if
        // pendingListener is later reassigned.
        final InstallOpenListener listener = pendingListener;
        
        int gdtShowResult = 0;
        try {
            gdtShowResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
                @Override
                public void onButtonClick(int button) {
                    if (listener != null) {
                        int reResult = InstallOpenListener.RESULT_NONE;
                        // Button 2 maps to install and 1 to open, the same mapping as the return
                        // value below. Any other button is reported as RESULT_NONE.
                        if (button == 2) {
                            reResult = InstallOpenListener.RESULT_DIALOG_INSTALL;
                        } else if (button == 1) {
                            reResult = InstallOpenListener.RESULT_DIALOG_OPEN;
                        }
                        listener.onDialogClicked(reResult);
                    }
                }
            });
        } catch (NoClassDefFoundError e) {
            // Raised when the SDK classes are absent at runtime. gdtShowResult then stays 0, which
            // maps to RESULT_NONE.
            LogUtil.e(InstallOpenController.TAG, "catch", e);
        }
        LogUtil.d(InstallOpenController.TAG, "gdtShowResult", gdtShowResult);
        
        // GDT 弹窗结果转换为回调结果
        switch (gdtShowResult) {
            case 2:
                result = InstallOpenListener.RESULT_DIALOG_INSTALL;
                break;
            case 1:
                result = InstallOpenListener.RESULT_DIALOG_OPEN;
                break;
            default:
                result = InstallOpenListener.RESULT_NONE;
                break;
        }
        // Only a shown dialog counts. It sets the interval start and adds one to the stored count
        // that InstallOpenController compares with the limit, e.g. 2 becomes 3.
        if (result != InstallOpenListener.RESULT_NONE) {
            InstallOpenController.lastShownTime = System.currentTimeMillis();
            SpUtils.put("sp_key_ad_installopen_dialog_show_times",
                    Integer.valueOf(SpUtils.getInt("sp_key_ad_installopen_dialog_show_times", 0) + 1));
        }
        
        if (pendingListener != null) {
            pendingListener.onDialogFinished(result);
        }
        finish();
        // Cleared after reporting; only the dialog click callback keeps the listener.
        pendingListener = null;
        
    }
    
}
