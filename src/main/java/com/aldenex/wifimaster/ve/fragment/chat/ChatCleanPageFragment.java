package com.aldenex.wifimaster.ve.fragment.chat;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.aldenex.wifimaster.cleaner.KeyValue;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.scan.viewmodel.ChatCleanViewModel;
import com.aldenex.wifimaster.scan.viewmodel.CleanerDetailViewModel;
import com.aldenex.wifimaster.ve.ay.CommonCleanResultActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanFragment;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;

/**
 * Cleaning screen for the files checked on a detail page: deletes the checked files of the open
 * category's sub type under the clean animation, then opens the result page with the size freed.
 */
public class ChatCleanPageFragment extends CommonCleanFragment {

    private static final String SUB_TYPE_KEY = "SUB_TYPE";

    private ChatCleanViewModel viewModel;

    private long cleanedSize;

    public static ChatCleanPageFragment create(int subType) {
        ChatCleanPageFragment fragment = new ChatCleanPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SUB_TYPE_KEY, subType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCleanPrepare() {
        int scene = viewModel.getCleanType() == 1 ? CommonCleanResultFragment.WX_CLEAN_TYPE : CommonCleanResultFragment.QQ_CLEAN_TYPE;
        CommonCleanResultActivity.startFrom(getActivity(), cleanedSize, viewModel.getNativeScene().getAdSceneDesc(), scene);
        viewModel.objectLiveData.postValue(null);
        new ViewModelProvider(requireActivity()).get(CleanerDetailViewModel.class).isLoading.postValue(false);
    }

    @Override
    public String getFunctionName() {
        return viewModel.getCleanType() == 1 ? "key_main_entry_we_chat" : "key_main_entry_qq";
    }

    @Override
    public void onCleanComplete() {
        int subType = requireArguments().getInt(SUB_TYPE_KEY);
        viewModel = new ViewModelProvider(requireActivity()).get(ChatCleanViewModel.class);
        // The detail page that opened this screen is the category last posted to categoryLiveData.
        int categoryType = viewModel.categoryLiveData.getValue();
        // A result left by an earlier clean is delivered at once to a new observer; only this
        // clean's result counts.
        final KeyValue<Long> earlier = viewModel.resultLiveData.getValue();
        viewModel.detailLiveData.observe(this, fileInfo -> updateResultText(fileInfo.getPath(), viewModel.getLastSize()));
        viewModel.resultLiveData.observe(this, result -> {
            if (result != earlier) {
                cleanedSize = result.getValue();
                onCleanSizeReady(cleanedSize);
            }
        });
        viewModel.removeSelectedItems(categoryType, subType);
    }

    @Override
    public AdScene getAdScene() {
        return viewModel.getVideoScene();
    }

    @Override
    public AppSaPage getStatPage() {
        return viewModel.getCleanType() == 1 ? AppSaPage.WX_CLEAN_DETAIL : AppSaPage.QQ_CLEAN_DETAIL;
    }
}
