/*
 * One catalog lesson that can travel inside an Intent. writeToParcel flattens its five string
 * fields, and CREATOR rebuilds them in the same order. BeforeClassActivity reads a list of these
 * from its extras, and CourseDetailCatalogAdapter binds one per row.
 */
package com.zalsafen.fineartstudentjoin.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsafen.fineartstudentjoin.bean.BaseBean;

/**
 * A lesson of a course's catalog.
 */
public class CatalogResp extends BaseBean implements Parcelable {
    private String chapter_id;
    private String chapter_name;
    private String prepare_before_class;
    /**
     * Kept as text: the catalog adapter marks a lesson triable only when this is exactly "1".
     */
    private String is_experience;
    private String cover;

    /**
     * Android finds this static field by name to rebuild instances from a parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<CatalogResp> CREATOR = new Creator<CatalogResp>() {
        @Override
        public CatalogResp createFromParcel(Parcel in) {
            CatalogResp resp = new CatalogResp();
            // Reads must follow writeToParcel's order exactly; reordering either side silently
            // swaps field values between chapter_id, chapter_name and the rest.
            resp.chapter_id = in.readString();
            resp.chapter_name = in.readString();
            resp.prepare_before_class = in.readString();
            resp.is_experience = in.readString();
            resp.cover = in.readString();
            return resp;
        }

        @Override
        public CatalogResp[] newArray(int size) {
            return new CatalogResp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chapter_id);
        dest.writeString(chapter_name);
        dest.writeString(prepare_before_class);
        dest.writeString(is_experience);
        dest.writeString(cover);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getPrepare_before_class() {
        return prepare_before_class;
    }

    public String getIs_experience() {
        return is_experience;
    }

    public String getCover() {
        return cover;
    }
}
