/*
 * Shows a full-screen lottery result dialog built from a LotteryPrizeConfigBean passed through the
 * fragment arguments. showPrizeDialog stores the bean as a parcelable, and onViewCreated reads it
 * back to pick a background and either a prize picture with text or a fixed "miss" picture with
 * text. A tap on the root layout or the receive button dismisses the dialog.
 */
package com.to.withdraw.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.dialog.BaseDialogFragment;
import com.to.base.common.ImageLoader;
import com.to.base.common.DensityUtil;
import com.to.base.network2.LotteryPrizeConfigBean;
import com.to.tosdk.R;

public class LotteryPrizeDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String ARG_PRIZE_CONFIG_BEAN = "args_prize_config_bean";

    ViewGroup rootLayout;
    ImageView prizeImage;
    TextView prizeContentText;

    private LotteryPrizeConfigBean prizeConfig;

    /**
     * The bean only travels through the arguments bundle, so it is restored with the fragment;
     * onViewCreated dismisses when it is absent.
     */
    public static void showPrizeDialog(FragmentManager manager, LotteryPrizeConfigBean prizeConfig) {
        LotteryPrizeDialog dialog = new LotteryPrizeDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PRIZE_CONFIG_BEAN, prizeConfig);
        dialog.setArguments(bundle);
        dialog.showDialog(manager);
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        // Height is the full screen height from DensityUtil rather than MATCH_PARENT, so the root
        // layout and its background cover the whole screen.
        return DensityUtil.screenHeight;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.to_dialog_lottery_prize;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    /**
     * Both registered targets, the root layout and btn_receive, only close the dialog; there is no
     * separate receive action here.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments or a bean there is nothing to draw, so the dialog closes before any
        // view is looked up or bound.
        if (getArguments() == null) {
            dismiss();
            return;
        }
        prizeConfig = getArguments().getParcelable(ARG_PRIZE_CONFIG_BEAN);
        if (prizeConfig == null) {
            dismiss();
            return;
        }
        rootLayout = view.findViewById(R.id.rl_root);
        prizeImage = view.findViewById(R.id.iv_prize_pic);
        prizeContentText = view.findViewById(R.id.tv_prize_content);
        int bgResId;
        // A targetType of 2 always gets popup_2, whatever the type; otherwise type 2 selects
        // popup_3 and any other type popup_1. For example, targetType 1 with type 2 gives popup_3.
        if (prizeConfig.getTargetType() == 2) {
            bgResId = R.drawable.to_lt_img_pupup_2;
        } else {
            bgResId = prizeConfig.getType() == 2 ? R.drawable.to_lt_img_popup_3 :
                    R.drawable.to_lt_img_popup_1;
        }
        rootLayout.setBackgroundResource(bgResId);
        rootLayout.setOnClickListener(this);
        // Type 2 is handled as a miss with local resources and no network image; every other type
        // loads getPicUrl and formats the prize name and value into the content string.
        if (prizeConfig.getType() == 2) {
            prizeImage.setImageResource(R.drawable.to_lt_img_popup_miss);
            prizeContentText.setText(R.string.to_wd_lottery_miss);
        } else {
            new ImageLoader().loadIntoView(prizeImage, prizeConfig.getPicUrl());
            prizeContentText.setText(getString(R.string.to_wd_lottery_prize_content, prizeConfig.getName()
                    , String.valueOf(prizeConfig.getValue())));
        }
        view.findViewById(R.id.btn_receive).setOnClickListener(this);
    }
}
