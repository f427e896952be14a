/*
 * Shows a form's pictures in a grid that uses a single cell layout, switching each cell between
 * add mode and picture mode at bind time. The item count adds one trailing add cell while the list
 * is below selectMax. The view type is worked out by comparing the position with the list size.
 * Picture cells load the compressed file when one exists, else the original path, through Glide.
 * Delete and retry taps report the holder's current position, with the type values given at
 * construction and in setOnErrorItemClickListener, to the listeners.
 */
package com.fenberen.ui.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenberen.R;
import com.fenberen.ui.widget.picture.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid of a form (order remark, return, evaluation): the chosen pictures, each with a
 * delete mark, and after them an add cell while fewer than selectMax are chosen. A picture without
 * a server address has not been uploaded; it shows a retry mark that calls the error listener.
 * The list is the caller's (usually HomeApp.resultPicSelectList), not a copy.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * Both types use the same layout; the type only decides which marks onBindViewHolder shows.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context context;
    private LayoutInflater inflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default cap of nine; setSelectMax changes it, and the change shows from the next count.
     */
    private int selectMax = 9;
    /**
     * Handed back with each delete and retry, so one host can tell its grids apart.
     */
    private int type;
    /**
     * Passed to the retry listener instead of type, so retries can be told apart from deletes.
     */
    private int errorType;
    private onAddPicClickListener onAddPicClickListener;
    private onDeleteClickListener onDeleteClickListener;
    private OnErrorItemClickListener onErrorItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface onDeleteClickListener {
        void onDeleteClick(int p, View view, int type);
    }

    public interface OnErrorItemClickListener {
        void onErrorItemClick(int p, View view, int type);
    }

    public GridImageAdapter(Context context, int type, onAddPicClickListener onAddPicClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.type = type;
        this.onAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the given list without copying it or notifying; after changing it, the caller
     * refreshes the adapter itself.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnDeleteClickListener(onDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    public void setOnErrorItemClickListener(OnErrorItemClickListener listener, int errorType) {
        this.onErrorItemClickListener = listener;
        this.errorType = errorType;
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 9, three pictures give four cells with the add cell at position
        // 3; nine pictures give nine cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position right after the last picture is the add cell; when the list is full
        // that position is past the count and is never asked for.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Cells are recycled between modes, so the add cell clears any old picture and hides
            // the delete and retry marks.
            holder.ivPicture.setImageDrawable(null);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvFail.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddPicClickListener != null) {
                        onAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        holder.tvAdd.setVisibility(View.GONE);
        holder.tvDelete.setVisibility(View.VISIBLE);
        // The compressed copy is used whenever its path is non-empty; an empty compress path falls
        // back to getPath().
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(context).load(new File(path)).centerCrop().into(holder.ivPicture);
        // A picture counts as failed while it has no server address; the flag is captured for this
        // bind and only updated by the next bind.
        final boolean failed = TextUtils.isEmpty(media.getServerUrl());
        holder.tvFail.setVisibility(failed ? View.VISIBLE : View.GONE);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's live position is read at tap time, so a delete after earlier
                // removals targets the right picture; NO_POSITION means the cell is leaving or
                // being laid out again, and the tap is dropped.
                int p = holder.getAdapterPosition();
                if (p != RecyclerView.NO_POSITION && onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClick(p, v, type);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = holder.getAdapterPosition();
                // Taps on an uploaded picture do nothing; only failed ones reach the retry
                // listener.
                if (failed && p != RecyclerView.NO_POSITION && onErrorItemClickListener != null) {
                    onErrorItemClickListener.onErrorItemClick(p, v, errorType);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        TextView tvAdd;
        TextView tvDelete;
        TextView tvFail;

        ViewHolder(View view) {
            super(view);
            ivPicture = (ImageView) view.findViewById(R.id.iv_picture);
            tvAdd = (TextView) view.findViewById(R.id.tv_add);
            tvDelete = (TextView) view.findViewById(R.id.tv_delete_picture);
            tvFail = (TextView) view.findViewById(R.id.tv_upload_fail);
        }
    }
}
