/*
 * Base adapter holding items for one row layout. Subclasses supply the layout and fill rows in
 * onBindView, using the ViewHolder's cached lookups. Data enters through addData, or through edits
 * to getDataList followed by a notify. When the list is empty and an empty layout id is set, a
 * single row of a separate type shows that layout instead. Row clicks go through onItemClick,
 * which picks the listener overload by the item's type.
 */
package com.base.ui.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ui.view.IViewHolderWrap;
import com.common.http.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one layout, bound by onBindView. With no rows and an empty layout set, that layout is
 * shown as the only row. A row click reaches the OnItemClickListener.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.ViewHolder> {
    /**
     * View type of the empty row; ordinary rows use 0.
     */
    private static final int TYPE_EMPTY = -1;
    protected Context mContext;
    /**
     * Stored by setRecyclerView for subclasses; the adapter itself does not read it.
     */
    protected RecyclerView mRecyclerView;
    protected OnItemClickListener mOnItemClickListener;
    /**
     * Handed out live by getDataList, so callers that change it must notify the adapter
     * themselves.
     */
    private final List<T> mDataList = new ArrayList<>();
    /**
     * 0 means there is no empty layout, so an empty list shows no rows.
     */
    private int mEmptyViewResId;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    protected abstract int getItemLayoutId();

    protected abstract void onBindView(ViewHolder holder, T item, int position);

    public BaseRecyclerViewAdapter setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        return this;
    }

    public BaseRecyclerViewAdapter setEmptyViewResId(int emptyViewResId) {
        mEmptyViewResId = emptyViewResId;
        return this;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void addData(List<T> list) {
        mDataList.addAll(list);
        // A full redraw rather than a range insert, so an empty row that was showing is replaced
        // by the new items.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private boolean showEmpty() {
        return mDataList.isEmpty() && mEmptyViewResId != 0;
    }

    @Override
    public int getItemCount() {
        // For example, no items with an empty layout gives 1, no items without one gives 0, and 5
        // items gives 5.
        return showEmpty() ? 1 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showEmpty() ? TYPE_EMPTY : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty type inflates mEmptyViewResId; every other type inflates the item layout.
        int layout = viewType == TYPE_EMPTY ? mEmptyViewResId : getItemLayoutId();
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The empty row has no item to bind or click.
        if (showEmpty()) {
            return;
        }
        final T item = mDataList.get(position);
        // A new listener is set on each bind, replacing the one from the row's previous item and
        // capturing this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item, position);
            }
        });
        onBindView(holder, item, position);
    }

    protected void onItemClick(T item, int position) {
        if (mOnItemClickListener == null) {
            return;
        }
        // BaseBean items go to the bean overload. Anything else goes to the string overload as
        // String.valueOf(item), so a String "art" arrives as "art" and a null item as "null".
        if (item instanceof BaseBean) {
            mOnItemClickListener.click((BaseBean) item, position);
        } else {
            mOnItemClickListener.click(String.valueOf(item), position);
        }
    }

    public interface OnItemClickListener {
        void click(BaseBean bean, int position);

        void click(String typeFlag, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements IViewHolderWrap {
        /**
         * Views found by id are cached per holder, so repeated binds skip findViewById; an id that
         * is not found caches null and is looked up again.
         */
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public <V extends View> V getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            // Unchecked cast: the type the caller expects must match the real view, or a
            // ClassCastException follows at the assignment.
            return (V) view;
        }

        public ViewHolder setText(int id, CharSequence text) {
            // Precondition: the id names a TextView.
            TextView textView = getView(id);
            textView.setText(text);
            return this;
        }

        @Override
        public IViewHolderWrap setOnClickListener(int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
            return this;
        }
    }
}
