package com.aldenex.wifimaster.ve.fragment.main;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.base.BaseFragment;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleanup.FileGroup;
import com.aldenex.wifimaster.cleanup.RubbishCategory;
import com.aldenex.wifimaster.scan.viewmodel.JunkScanViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The junk found by the activity's JunkScanViewModel: each category with its size, followed by
 * its groups.
 */
public class AppRubbishDetailFragment extends BaseFragment {

    private final List<CharSequence[]> rows = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rubbish_detail;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CharSequence[] row = rows.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(row[0]);
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(row[1]);
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        recyclerView.setAdapter(adapter);
        JunkScanViewModel viewModel = new ViewModelProvider(requireActivity()).get(JunkScanViewModel.class);
        viewModel.categories.observe(getViewLifecycleOwner(), new Observer<List<RubbishCategory>>() {
            @Override
            public void onChanged(List<RubbishCategory> categories) {
                showCategories(categories);
            }
        });
    }

    private void showCategories(List<RubbishCategory> categories) {
        rows.clear();
        if (categories != null) {
            for (RubbishCategory category : categories) {
                rows.add(new CharSequence[]{category.getName(), formatSize(category.getTotalSize())});
                for (FileGroup group : category.getGroups()) {
                    rows.add(new CharSequence[]{"    " + group.getTitle(), formatSize(group.getSelectedSize())});
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private String formatSize(long size) {
        return Formatter.formatFileSize(requireContext(), size);
    }
}
