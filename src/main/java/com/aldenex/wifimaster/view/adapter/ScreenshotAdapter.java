/*
 * Shows up to MAX_COUNT screenshot URLs in a RecyclerView, with a trailing add slot while the list
 * is below that limit. The adapter and its holder share one list of URLs: the holder treats the
 * position equal to the list size as the add slot and any lower position as an image. The
 * addScreenshot method and the holder's delete tap change the list and then send matching insert,
 * change and remove notifications, so the item count stays in step with getItemCount. A listener
 * receives add taps and, after removal, the deleted URL.
 */
package com.aldenex.wifimaster.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lib.common.image.ImageLoader;
import com.lib.common.utils.ActionThrottler;
import com.lib.common.utils.ScreenUtils;
import com.aldenex.wifimaster.R;

import java.util.ArrayList;
import java.util.List;

public class ScreenshotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public static final int MAX_COUNT = 3;

	private Context context;
	private List<String> screenshots;
	private OnScreenshotListener listener;

	public ScreenshotAdapter(Context context, List<String> screenshots) {
		super();
		this.context = context;
		// A null list becomes an empty one so later size calls work; a given list is stored as is
		// and changed in place by add and delete.
		if (screenshots == null) {
			screenshots = new ArrayList<>();
		}
		this.screenshots = screenshots;
	}

	// One extra slot for the add button until the limit is reached
	@Override
	public int getItemCount() {
		// With 2 screenshots this returns 3 (two images plus the add slot); with 3 it returns 3
		// and no add slot shows.
		return screenshots.size() < MAX_COUNT ? screenshots.size() + 1 : screenshots.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createHolder is the only source of holders and there is a single
		// view type.
		bindItem((ScreenshotHolder) holder, position);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public void bindItem(@NonNull ScreenshotHolder holder, int position) {
		ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
		// This cast works because RecyclerView item layout params extend MarginLayoutParams.
		ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
		// Only items after the first get a 4dp left margin, so the gap sits between items and not
		// before the first.
		marginParams.leftMargin = position == 0 ? 0 : ScreenUtils.dipToPxRounded(4.0F);
		holder.itemView.setLayoutParams(marginParams);
		holder.bind(position);
	}

	@NonNull
	public ScreenshotHolder createHolder(@NonNull ViewGroup parent, int viewType) {
		return new ScreenshotHolder(LayoutInflater.from(context).inflate(R.layout.item_screenshot, parent, false));
	}


	public int getScreenshotCount() {
		return screenshots.size();
	}

	public void setListener(OnScreenshotListener listener) {
		this.listener = listener;
	}

	public void addScreenshot(String url) {
		screenshots.add(url);
		int end = screenshots.size();
		// The new URL sits at index size minus one, just before the add slot, which shifts one
		// place right.
		notifyItemInserted(end - 1);
		// After the first insert the add slot moves from 0 to 1 and must rebind to gain its
		// margin. At the limit the add slot leaves the list.
		if (end == 1) {
			notifyItemChanged(end);
		} else if (end == MAX_COUNT) {
			notifyItemRemoved(end);
		}
	}

	public interface OnScreenshotListener {
		void onAddClick();
		void onDeleteClick(String data);
	}

	class ScreenshotHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@BindView(R.id.iv_screenshot)
		ImageView ivScreenshot;
		@BindView(R.id.iv_add)
		ImageView ivAdd;
		@BindView(R.id.iv_delete)
		ImageView ivDelete;

		public ScreenshotHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bind(int position) {
			List<String> screenshots = ScreenshotAdapter.this.screenshots;
			// With 2 screenshots, position 2 is the add slot and gets null here.
			String screenshot = position == screenshots.size() ? null : screenshots.get(position);
			ivAdd.setOnClickListener(this);
			ivDelete.setOnClickListener(this);
			// An empty URL string is treated like the add slot, not loaded as an image.
			boolean empty = TextUtils.isEmpty(screenshot);
			if (empty) {
				ivScreenshot.setVisibility(View.INVISIBLE);
				ivAdd.setVisibility(View.VISIBLE);
				ivDelete.setVisibility(View.INVISIBLE);
			} else {
				ImageLoader.getInstance().load(context, screenshot, null, ivScreenshot);
				ivScreenshot.setVisibility(View.VISIBLE);
				ivAdd.setVisibility(View.INVISIBLE);
				ivDelete.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onClick(View v) {
			// A repeated tap within the throttle interval is ignored, for add and delete alike.
			if (!ActionThrottler.getInstance().tryAcquire()) {
				return;
			}
			OnScreenshotListener listener = ScreenshotAdapter.this.listener;
			if (listener == null) {
				return;
			}
			int id = v.getId();
			if (R.id.iv_add == id) {
				listener.onAddClick();
			} else if (R.id.iv_delete == id) {
				int pos = getAdapterPosition();
				// A position at or beyond the list size is the add slot, which removes nothing.
				if (pos < screenshots.size()) {
					String data = screenshots.remove(pos);
					notifyItemRemoved(pos);
					// When the last screenshot goes, the add slot returns to position 0 and must
					// rebind to drop its margin. Below the limit the add slot comes back at the end.
					if (screenshots.isEmpty()) {
						notifyItemChanged(0);
					} else if (screenshots.size() == MAX_COUNT - 1) {
						// Deleting one of 3 leaves 2, so the add slot comes back at index 2.
						notifyItemInserted(screenshots.size());
					}
					// The listener runs after the list and adapter are updated and gets the
					// removed URL.
					listener.onDeleteClick(data);
				}
			}
		}
	}
}
