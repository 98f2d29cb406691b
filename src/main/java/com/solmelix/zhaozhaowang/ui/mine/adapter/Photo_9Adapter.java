/*
 * Lays out picked images as square cells in a grid. While fewer than selectMax images are held, an
 * extra trailing cell acts as an add button. Cell size comes from the screen width divided by the
 * column count. Image cells load their path with Glide and show a delete control. Clicks on add,
 * delete and the whole cell go to listeners set by the caller, with positions read at click time.
 * The list is the caller's own object, so the caller edits it and must notify the adapter.
 */
package com.solmelix.zhaozhaowang.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solmelix.mylibrary.utils.ScreenUtils;
import com.solmelix.zhaozhaowang.R;

import java.util.ArrayList;

public class Photo_9Adapter extends RecyclerView.Adapter<Photo_9Adapter.ViewHolder> {
    private final int TYPE_SHOW = 1;//显示加号
    private final int TYPE_GONE = 2;//隐藏加号
    private Photo_9Adapter.OnItemClickListener mItemClickListener;
    private onAddPicClickListener mOnAddPicClickListener;//添加图片点击事件

    private onDelPicClickListener mOnDelPicClickListener;//点击删除图片


    /**
     * Holds the reference given to the constructor; both constructors replace this default empty
     * list.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Upper limit on images; once the list reaches it, the add cell is no longer counted.
     */
    private int selectMax = 3;

    //列数 (默认 3)
    private int colum = 3;
    private Context context;

    /**
     * Sets the column count, which changes cell size and margins; the two-argument constructor
     * keeps the default of 3.
     */
    public Photo_9Adapter(Context context, int colum, ArrayList<String> list) {
        this.context = context;
        this.colum = colum;
        this.list = list;
    }
    public Photo_9Adapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        // One extra slot is counted for the add cell while space remains. With selectMax 3, two
        // images give 3 cells including the add cell, and three images give 3 cells with no add
        // cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else
            return list.size();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated without a parent; cell sizes are instead set on each bind.
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_9_view, null, false);
        Photo_9Adapter.ViewHolder holder = new Photo_9Adapter.ViewHolder(view);
        return holder;
    }
    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(@NonNull Photo_9Adapter.ViewHolder viewHolder, int i) {
        // The usable width is the screen width less 50, split evenly by column. On a width of 1080
        // with 3 columns, each cell is 1030 / 3 = 343 square after integer division.
        int size = ScreenUtils.getScreenWidth() - 50;

        RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(size / colum, size / colum);
        params.width = size / colum;
        params.height = size / colum;
        // Three columns get 20-pixel margins around the image, and any other count gets 10. The
        // image keeps the full cell size inside these margins.
        if(colum == 3){
            params.bottomMargin=20;
            params.leftMargin=20;
            params.rightMargin=20;
            params.topMargin=20;

        }else {
            params.bottomMargin=10;
            params.leftMargin=10;
            params.rightMargin=10;
            params.topMargin=10;
        }



        // A separate params object sizes the outer container to the same square, without margins.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(size / colum, size / colum);
        params2.width = size / colum;
        params2.height = size / colum;
        viewHolder.itemRl.setLayoutParams(params2);//设置宽高是整体的高和宽


        viewHolder.fiv.setLayoutParams(params);//设置宽高是图片的高和宽
        // The add cell is the one whose position equals the list size, so when present it is
        // always last.
        if (getItemViewType(i) == TYPE_SHOW) {
            viewHolder.fiv.setImageResource(R.drawable.mine_feedback_pic);
            viewHolder.ivDel.setVisibility(View.GONE);
            viewHolder.tvAdd.setVisibility(View.VISIBLE);
            viewHolder.fiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
        } else {
            viewHolder.llDel.setVisibility(View.VISIBLE);
            viewHolder.fiv.setBackgroundResource(R.drawable.order_photograph_default_image);
            Glide.with(context)
                    .load(list.get(i))
                    .into(viewHolder.fiv);
            viewHolder.llDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not taken from the bind index i, so it
                    // stays correct after earlier cells are removed.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        if (mOnDelPicClickListener != null) {
                            mOnDelPicClickListener.onDelPicClick(viewHolder.getAdapterPosition());
                        }
                    }
                }
            });
        }
        //点击每一个item触发的事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position is passed on unchecked. It may be the add cell's index, which
                    // equals the list size, or RecyclerView.NO_POSITION.
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            }
        });
    }

    //自定义ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv, ivDel;
        TextView tvAdd;
        RelativeLayout itemRl;

        LinearLayout llDel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            fiv = itemView.findViewById(R.id.fiv);
            ivDel = itemView.findViewById(R.id.iv_del);
            llDel = itemView.findViewById(R.id.ll_del);
            tvAdd = itemView.findViewById(R.id.tv_add);
            itemRl=itemView.findViewById(R.id.item_rl);


        }

    }

    /**
     * 是否显示添加按钮
     */
    private boolean isShowAddItem(int position) {
        // The add cell sits at index list.size(): with two images, position 2 is the add cell.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_SHOW : TYPE_GONE;
    }

    /**
     * 点击回调事件
     */
    public void setOnItemClickListener(Photo_9Adapter.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * 设置添加图片点击监听
     */
    public void setmOnAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * 添加图片
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * 设置删除图片点击监听
     */
    public void setmOnDelPicClickListener(onDelPicClickListener mOnDelPicClickListener) {
        this.mOnDelPicClickListener = mOnDelPicClickListener;
    }

    /**
     * 删除图片
     */
    public interface onDelPicClickListener {
        void onDelPicClick(int position);
    }

}
