package com.aldenex.wifimaster.ve.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.eventbus.EventBusHelper;
import app.eventbus.TaggedValue;

import com.lib.common.base.BaseFragment;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleanup.FileGroup;
import com.aldenex.wifimaster.cleanup.RubbishCategory;
import com.aldenex.wifimaster.cleanup.RubbishEntity;
import com.aldenex.wifimaster.scan.viewmodel.JunkScanViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The one-key clean page over the main screen: deletes the ticked app groups of the activity's last
 * JunkScanViewModel scan, shows the size freed and posts code 258 so the home card resets.
 */
public class MainFragment2 extends BaseFragment {

    private TextView mTvTitle;
    private TextView mTvSize;

    /**
     * @param isTest the navigator's flag; the page cleans the same way either way
     */
    public static MainFragment2 newInstance(boolean isTest) {
        return new MainFragment2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rubbish_clean;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvSize = view.findViewById(R.id.tv_size);
        view.findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainFragmentNavigator.getInstance().removeRubbishCleanFragment();
            }
        });
        FragmentActivity activity = requireActivity();
        JunkScanViewModel viewModel = new ViewModelProvider(activity).get(JunkScanViewModel.class);
        List<RubbishCategory> categories = viewModel.categories.getValue();
        final List<RubbishEntity> entities = new ArrayList<>();
        if (categories != null) {
            for (RubbishCategory category : categories) {
                for (FileGroup group : category.getGroups()) {
                    if (group.isExpanded()) {
                        entities.addAll(group.getItems());
                    }
                }
            }
        }
        mTvTitle.setText(R.string.main_cleaner_cleaning);
        new Thread(new Runnable() {
            @Override
            public void run() {
                long freed = 0;
                for (RubbishEntity entity : entities) {
                    if (SizeFormatter.deleteFile(entity.filePath)) {
                        freed += entity.size;
                    }
                }
                final long freedSize = freed;
                View root = getView();
                if (root != null) {
                    root.post(new Runnable() {
                        @Override
                        public void run() {
                            showCleaned(freedSize);
                        }
                    });
                }
                EventBusHelper.post(new TaggedValue<>(258));
            }
        }, "rubbish-clean").start();
    }

    private void showCleaned(long freedSize) {
        if (!isAdded()) {
            return;
        }
        mTvTitle.setText(R.string.main_cleaner_has_cleaned);
        mTvSize.setText(SizeFormatter.format(freedSize));
    }
}
