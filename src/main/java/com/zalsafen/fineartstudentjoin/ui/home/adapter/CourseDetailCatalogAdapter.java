/*
 * Lists a course's lessons and, once at least one lesson exists and a purchase note is set, adds
 * one footer row that renders the note. The footer sits at index getDataList().size(), so
 * getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder must all agree through
 * hasNote().
 */
package com.zalsafen.fineartstudentjoin.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.bean.resp.CatalogResp;

import java.util.List;

/**
 * The catalog of one course (lessonId): a row a lesson, marked when it can be tried, and the
 * purchase note below the rows.
 */
public class CourseDetailCatalogAdapter extends BaseRecyclerViewAdapter<CatalogResp> {
    /**
     * View type of the footer; it must not collide with the type the base adapter returns for
     * lesson rows.
     */
    private static final int TYPE_NOTE = 1;
    private List<String> purchase_note;
    private String lessonId;

    public CourseDetailCatalogAdapter(Context context) {
        super(context);
    }

    public void setPurchase_note(List<String> purchase_note) {
        this.purchase_note = purchase_note;
        // A full refresh is needed because setting the note can add or remove the footer row.
        notifyDataSetChanged();
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    private boolean hasNote() {
        // An empty catalog hides the note even when notes exist, so the note never shows on its
        // own.
        return !getDataList().isEmpty() && purchase_note != null && !purchase_note.isEmpty();
    }

    @Override
    public int getItemCount() {
        // For example, 4 lessons plus a note give 5 rows, and the last, at index 4, is the note.
        return super.getItemCount() + (hasNote() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return hasNote() && position == getDataList().size() ? TYPE_NOTE : super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer gets its own item_purchase_note layout; every other type uses the base
        // adapter's item_catalog holder.
        if (viewType == TYPE_NOTE) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_purchase_note, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Returning early keeps the footer out of onBindView, which expects a CatalogResp item.
        if (getItemViewType(position) == TYPE_NOTE) {
            // The heading comes first and then each note on its own line: ["A", "B"] gives three
            // lines, the heading, then A, then B.
            holder.setText(R.id.tv_purchase_note, "购买须知\n" + TextUtils.join("\n", purchase_note));
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_catalog;
    }

    @Override
    protected void onBindView(ViewHolder holder, CatalogResp item, int position) {
        holder.setText(R.id.tv_chapter_name, item.getChapter_name());
        // Only the exact string "1" shows the try label; null or any other value hides it with
        // GONE.
        holder.getView(R.id.tv_chapter_try).setVisibility("1".equals(item.getIs_experience()) ? View.VISIBLE : View.GONE);
    }
}
