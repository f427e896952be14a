// Stands in for com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter (no registry serves it): an array
// adapter with header and footer ItemViews and a load-more footer (more / no more / error views).
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    protected List<T> mObjects;
    protected ArrayList<ItemView> headers = new ArrayList<>();
    protected ArrayList<ItemView> footers = new ArrayList<>();
    protected OnItemClickListener mItemClickListener;
    private Context mContext;

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        mContext = context;
        mObjects = objects;
    }

    // ---- load more: a footer that shows the more, no-more or error view ----
    private static final int NONE = 0, MORE = 1, NO_MORE = 2, ERROR = 3;
    private View moreView, noMoreView, errorView;
    private OnLoadMoreListener moreListener;
    private int state = NONE;
    private boolean loading;
    private final ItemView stateFooter = new ItemView() {
        @Override
        public View onCreateView(ViewGroup parent) {
            return new FrameLayout(parent.getContext());
        }

        /**
         * As in the library, the listener hears of the shown more view after the layout pass: it may change the
         * list, which RecyclerView refuses while it lays out.
         */
        @Override
        public void onBindView(View box) {
            showState((FrameLayout) box);
            if (state != MORE || loading || moreListener == null) {
                return;
            }
            loading = true;
            box.post(new Runnable() {
                @Override
                public void run() {
                    if (state == MORE) {
                        moreListener.onLoadMore();
                    }
                }
            });
        }
    };

    private void showState(FrameLayout stateBox) {
        View v = state == MORE ? moreView : state == NO_MORE ? noMoreView : state == ERROR ? errorView : null;
        if (v != null && stateBox.getChildAt(0) == v) return;
        stateBox.removeAllViews();
        if (v != null) {
            if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
            stateBox.addView(v);
        }
    }

    /** Changes the footer's state and rebinds the footer, which asks for more when it shows the more view. */
    private void setState(int s) {
        state = s;
        loading = false;
        int i = footers.indexOf(stateFooter);
        if (i >= 0) notifyItemChanged(headers.size() + getCount() + i);
    }

    private void ensureStateFooter() {
        if (!footers.contains(stateFooter)) addFooter(stateFooter);
    }

    private View inflate(int res) {
        return LayoutInflater.from(mContext).inflate(res, new FrameLayout(mContext), false);
    }

    public void setMore(int res, OnLoadMoreListener listener) {
        moreView = inflate(res);
        moreListener = listener;
        ensureStateFooter();
    }

    public void setNoMore(int res) {
        noMoreView = inflate(res);
        ensureStateFooter();
    }

    /** A tap on the error view resumes loading. */
    public void setError(int res) {
        errorView = inflate(res);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resumeMore();
            }
        });
        ensureStateFooter();
    }

    /** Called with the number of items just added: some means more may follow, none means no more. */
    private void dataAdded(int length) {
        if (moreListener != null) {
            if (length == 0) {
                if (state == NONE || state == MORE) setState(NO_MORE);
            } else {
                setState(MORE);
            }
        } else if (noMoreView != null) {
            setState(NO_MORE);
        }
        loading = false;
    }

    /** Shows the no-more view and stops asking for more. */
    public void stopMore() {
        setState(NO_MORE);
    }

    /** Shows the error view; loading resumes with resumeMore. */
    public void pauseMore() {
        setState(ERROR);
    }

    public void resumeMore() {
        setState(MORE);
        if (moreListener != null) {
            loading = true;
            moreListener.onLoadMore();
        }
    }

    // ---- headers and footers ----
    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    /** Adds a footer before the load-more footer, which stays last. */
    public void addFooter(ItemView view) {
        int at = footers.contains(stateFooter) && view != stateFooter ? footers.size() - 1 : footers.size();
        footers.add(at, view);
        notifyItemInserted(headers.size() + getCount() + at);
    }

    public void removeAllHeader() {
        int count = headers.size();
        headers.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void removeFooter(ItemView view) {
        int position = footers.indexOf(view);
        if (position < 0) return;
        footers.remove(position);
        notifyItemRemoved(headers.size() + getCount() + position);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    // ---- data ----
    public void add(T object) {
        mObjects.add(object);
        notifyItemInserted(headers.size() + getCount() - 1);
        dataAdded(1);
    }

    public void addAll(Collection<? extends T> collection) {
        int n = collection == null ? 0 : collection.size();
        if (n > 0) {
            mObjects.addAll(collection);
            notifyItemRangeInserted(headers.size() + getCount() - n, n);
        }
        dataAdded(n);
    }

    public void insert(T object, int index) {
        mObjects.add(index, object);
        notifyItemInserted(headers.size() + index);
    }

    public void remove(T object) {
        int position = mObjects.indexOf(object);
        if (position < 0) return;
        remove(position);
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(headers.size() + position);
    }

    public void clear() {
        mObjects.clear();
        state = NONE;
        loading = false;
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public Context getContext() {
        return mContext;
    }

    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public final int getItemCount() {
        return mObjects.size() + headers.size() + footers.size();
    }

    /** The view type of a data item; header and footer types are their ItemViews' hash codes. */
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < headers.size()) return headers.get(position).hashCode();
        int i = position - headers.size() - mObjects.size();
        if (i >= 0) return footers.get(i).hashCode();
        return getViewType(position - headers.size());
    }

    private ItemView itemViewOfType(int viewType) {
        for (ItemView v : headers) if (v.hashCode() == viewType) return v;
        for (ItemView v : footers) if (v.hashCode() == viewType) return v;
        return null;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemView itemView = itemViewOfType(viewType);
        if (itemView != null) {
            View view = itemView.onCreateView(parent);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder(view) {
            };
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        // Only a click listener is wired here. The library also wires a long-click listener, set
        // through setOnItemLongClickListener, which this stub does not have.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition() - headers.size());
                }
            });
        }
        return holder;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.owner = this;
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        int i = position - headers.size() - mObjects.size();
        if (i >= 0) {
            footers.get(i).onBindView(holder.itemView);
            return;
        }
        OnBindViewHolder(holder, position - headers.size());
    }

    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

}
