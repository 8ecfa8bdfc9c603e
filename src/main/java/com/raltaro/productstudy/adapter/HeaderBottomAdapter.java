/*
 * Feeds a list with one banner header at the top, followed by one row per course. A footer slot
 * also exists but is turned off by a count of zero. Positions are split by these counts: header
 * positions come first, then content, then footer. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all depend on that split. The setters replace list references without
 * notifying, so the caller must trigger a refresh after setting data.
 */
package com.raltaro.productstudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.ClassRoomModel;
import com.talrinex.data.model.HomeBannerModel;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.adapter.holder.BannerHolder;

import java.util.ArrayList;
import java.util.List;

public class HeaderBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<ClassRoomModel> mDatas = new ArrayList<>();
    private List<HomeBannerModel> bannerData = new ArrayList<>();
    /**
     * With one header, content rows sit at positions 1 through n.
     */
    private int mHeaderCount = 1;//头部View个数
    /**
     * Zero means no position is ever typed as footer, so no footer holder is ever requested.
     */
    private int mBottomCount = 0;//底部View个数

    public static final int ITEM_TYPE_HEADER = 0;  //说明是带有Header的
    public static final int ITEM_TYPE_CONTENT = 1;  //说明是不带有header和footer的
    public static final int ITEM_TYPE_BOTTOM = 2;  //说明是带有footer的

    public HeaderBottomAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setDatas(List<ClassRoomModel> list) {
        this.mDatas = list;
    }

    public List<ClassRoomModel> getData() {
        return mDatas;
    }

    public List<HomeBannerModel> getBannerData() {
        return bannerData;
    }

    public void setBannerData(List<HomeBannerModel> bannerData) {
        this.bannerData = bannerData;
    }

    //返回内容布局的数量
    public int getContentItemCount() {
        return mDatas.size();
    }

    //判断当前item是否是头部View
    public boolean isHeaderView(int position) {
        // Uses the same test as the header branch of getItemViewType.
        return mHeaderCount != 0 && position < mHeaderCount;
    }

    //判断当前item是否是底部View
    public boolean isBottomView(int position) {
        // With 2 courses and one header, a footer would start at position 3. At the current count
        // of zero this always returns false.
        return mBottomCount != 0 && position >= (mHeaderCount + getContentItemCount());
    }

    //给RecyclerView定义Item的类型
    @Override
    public int getItemViewType(int position) {
        // The header test runs first, so a position below the header count is never treated as
        // content.
        int contentItemCount = getContentItemCount();
        if (mHeaderCount != 0 && position < mHeaderCount) {
            //头部View
            return ITEM_TYPE_HEADER;
        } else if (mBottomCount != 0 && position >= (mHeaderCount + contentItemCount)) {
            //底部View
            return ITEM_TYPE_BOTTOM;
        } else {
            //内容View
            return ITEM_TYPE_CONTENT;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(mLayoutInflater.inflate(R.layout.home_child_head, parent, false));
        } else if (viewType == ITEM_TYPE_CONTENT) {
            return new ContentHolder(mLayoutInflater.inflate(R.layout.item_home_curse, parent, false));
        } else {
            // Reached only for the footer type, which is never produced while the footer count is
            // zero.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Content positions are shifted by the single header, so with 3 courses, position 2 binds
        // mDatas.get(1). The fixed offset of 1 matches mHeaderCount only while that count stays 1.
        if (holder instanceof ContentHolder) {
            ((ContentHolder) holder).bind(mDatas.get(position - 1));
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(bannerData);
        }
    }

    @Override
    public int getItemCount() {
        // For 3 courses this gives 1 + 3 + 0 = 4 items.
        return mHeaderCount + getContentItemCount() + mBottomCount;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ConvenientBanner<HomeBannerModel> mBanner;
        RelativeLayout viewMore;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            viewMore = itemView.findViewById(R.id.viewMore);
            mBanner = itemView.findViewById(R.id.homeBanner);
        }

        /**
         * Pages are reset every time the header is bound, and BannerHolder builds each page from
         * the banner layout. Page dots are shown, and the pages turn automatically every 5000 ms.
         */
        void bind(List<HomeBannerModel> list) {
            mBanner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public Holder createHolder(View itemView) {
                            return new BannerHolder(itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.banner_item_home;
                        }
                    }, list)
                    //显示翻页指示器
                    .setPointViewVisible(true)
                    .startTurning(5000);
        }
    }

    public static class BottomViewHolder extends RecyclerView.ViewHolder {
        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    class ContentHolder extends BaseViewHolder {
        ImageView iv;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_course_cover);
        }

        public void bind(ClassRoomModel model) {
            setText(R.id.tv_course_name, model.getCourseName());
            // Corners are rounded by 10 px, and no placeholder or error image is set, unlike the
            // other list adapters.
            Glide.with(itemView.getContext()).load(model.getCourseImg()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(iv);
        }
    }
}
