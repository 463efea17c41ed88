/*
 * Binds one ranking row. The rank picks either a medal image or a plain number, followed by
 * display name, position and a round avatar loaded with Glide. Sort arrives as text, so matching
 * is on the strings 1, 2 and 3.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.bean.RankItemEntity
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter

class RankListAdapter(entityList: MutableList<RankItemEntity>?) : BaseQuickAdapter<RankItemEntity, RecyclerViewHolder>(R.layout.item_recyclerview_rank, entityList) {
    override fun convert(helper: RecyclerViewHolder, item: RankItemEntity?) {
        val ivRankNum = helper.getView<ImageView>(R.id.iv_rank)
        val tvRankNum = helper.getView<TextView>(R.id.tv_rank)
        val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
        val tvName = helper.getView<TextView>(R.id.tv_name)
        val tvPosition = helper.getView<TextView>(R.id.tv_position)
        // A null item changes nothing, so the row keeps its previous content.
        if (item != null) {
            // Every branch sets the visibility of both rank views, so a recycled row never shows
            // an image and a number together; sort 7 shows the text 7.
            when (item.sort) {
                "1" -> {
                    ivRankNum.visibility = View.VISIBLE
                    tvRankNum.visibility = View.GONE
                    ivRankNum.setImageResource(R.drawable.ic_rank_one)
                }
                "2" -> {
                    ivRankNum.visibility = View.VISIBLE
                    tvRankNum.visibility = View.GONE
                    ivRankNum.setImageResource(R.drawable.ic_rank_two)
                }
                "3" -> {
                    ivRankNum.visibility = View.VISIBLE
                    tvRankNum.visibility = View.GONE
                    ivRankNum.setImageResource(R.drawable.ic_rank_three)
                }
                else -> {
                    ivRankNum.visibility = View.GONE
                    tvRankNum.visibility = View.VISIBLE
                    tvRankNum.text = item.sort
                }
            }
            tvName.text = item.displayName
            tvPosition.text = item.position

            // The avatar is cached on disk in all forms, centre-cropped and cut into a circle. A
            // half-size thumbnail loads first, and the placeholder shows while loading and on
            // failure.
            Glide.with(mContext)
                    .load(item.avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .dontAnimate()
                    .thumbnail(0.5f)
                    .transform(GlideCircleTransform(mContext))
                    .placeholder(R.drawable.com_user_avatar_place)
                    .error(R.drawable.com_user_avatar_place)
                    .into(ivAvatar)
        }
    }

}
