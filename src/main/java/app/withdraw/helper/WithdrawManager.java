/*
 * Decides whether a withdraw red packet may be generated and whether its cool-down has passed,
 * using a RedPacketConfig cached in a static field. refresh starts two backend fetches. The red
 * packet config replaces the cache on success, while the lottery config only triggers an image
 * preload. Until a config arrives, canWithdraw allows every packet and isIntervalPassed applies a
 * gap of zero.
 */
package app.withdraw.helper;

import android.content.Context;

import com.to.base.common.ImageLoader;
import com.to.base.common.LogUtil;
import com.to.base.common.SharedPrefs;
import com.to.base.common.ToastUtils;
import com.to.base.network2.LotteryActivityConfig;
import com.to.base.network2.RedPacketConfig;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.tosdk.R;

import java.util.Random;

/**
 * 提现红包控制类
 *
 */
public class WithdrawManager {

    /**
     * Null until the first successful fetch. A failed fetch leaves the previous value in place.
     */
    public static RedPacketConfig config;

    /**
     * 能否生成有效红包
     *
     * @return true 能 false 不能
     */
    public static boolean canWithdraw() {
        // With no config yet, the fetch starts and true returns at once; the fetched config
        // affects only later calls.
        if (config == null) {
            fetchConfig();
            return true;
        } else {
            // The next sequence number picks a per-packet switch: seq 0 checks getOnce, seq 4
            // checks getFive, and a value other than 1 gives false. From the sixth packet on, a
            // roll of 1 to 100 passes if it is at most getProbability, so 30 gives about a 30%
            // chance.
            switch (config.getCurrentRedPacketSeq() + 1) {
                case 1:
                    if (config.getOnce() == 1) {
                        return true;
                    }
                    break;
                case 2:
                    if (config.getTwo() == 1) {
                        return true;
                    }
                    break;
                case 3:
                    if (config.getThere() == 1) {
                        return true;
                    }
                    break;
                case 4:
                    if (config.getFour() == 1) {
                        return true;
                    }
                    break;
                case 5:
                    if (config.getFive() == 1) {
                        return true;
                    }
                    break;
                default:
                    Random random = new Random();
                    int roll = random.nextInt(100) + 1;
                    LogUtil.log("ToSdk",
                            "ToWithdrawManager", "random = " + roll, "interval = " + config.getProbability());
                    if (roll <= config.getProbability()) {
                        return true;
                    }
            }
        }
        return false;
    }

    /**
     * 从服务器获取配置
     */
    private static void fetchConfig() {
        SdkApiClient.getAdsRedpacketConfig(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String config) {
                WithdrawManager.config = RedPacketConfig.fromJson(config);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    private static void fetchLotteryConfig() {
        SdkApiClient.getDrawConfig(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String cfg) {
                LotteryActivityConfig lotteryActivityConfig = LotteryActivityConfig.fromJson(cfg);
                if (lotteryActivityConfig != null) {
                    //提前加载图片
                    ImageLoader loader = new ImageLoader();
                    loader.preloadBitmap(lotteryActivityConfig.getHeaderPicUrl(), 0, 0);
                }
            }

            @Override
            public void onFailure(int code, String errMessage) {

            }
        });
    }


    public static void refresh() {
        fetchConfig();
        fetchLotteryConfig();
    }

    /**
     * 红包间隔时间已经过
     *
     * @param context 上下文
     * @return true 已过时间 false 没过呢
     */
    public static boolean isIntervalPassed(Context context) {
        long lastRedPacketTime = SharedPrefs.getInstance("sp_name_withdraw")
                .getLong("sp_key_last_red_packet_time");
        // -1 means no packet has been recorded, so the method always returns true. Otherwise
        // elapsed milliseconds become seconds and are compared with getGap. For example, a packet
        // 100 s ago with a gap of 300 gives a 200 s wait, a toast and false.
        long timeInterval = lastRedPacketTime == -1
                ? 0 : (System.currentTimeMillis() - lastRedPacketTime) / 1000;
        long configInterval = 0;
        if (config != null) {
            configInterval = config.getGap();
        }
        if (lastRedPacketTime != -1
                && timeInterval < configInterval) {
            long waitingTime = configInterval - timeInterval;
            // With a config, the toast uses getDocuments as a format string filled with the wait.
            // Without one, the gap is 0 and the resource string is used.
            ToastUtils.show(config == null ? context.getString(R.string.to_wd_red_packet_interval_toast,
                    String.valueOf(waitingTime)) : String.format(config.getDocuments(), String.valueOf(waitingTime)));
            return false;
        }
        return true;
    }


}
