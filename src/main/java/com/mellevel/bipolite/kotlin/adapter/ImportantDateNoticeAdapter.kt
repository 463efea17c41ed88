/*
 * Binds each ImportantNoticeEmployeeEntity to one row of the important-notice list: a circular
 * avatar loaded through Glide, the display name, a combined legalName/position line, and two
 * optional badges whose text comes from SAKIUtils.getLocalLanguage. BaseQuickAdapter calls convert
 * for each row it binds, and rows are reused. That is why each view's visibility is set on every
 * pass rather than left from the previous item.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.bean.ImportantNoticeEmployeeEntity
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import de.hdodenhof.circleimageview.CircleImageView

class ImportantDateNoticeAdapter(entityList:List<ImportantNoticeEmployeeEntity>):BaseQuickAdapter<ImportantNoticeEmployeeEntity,RecyclerViewHolder>(R.layout.item_recyclerview_important_notice,entityList){
    override fun convert(helper: RecyclerViewHolder, item: ImportantNoticeEmployeeEntity?) {
        // A null item skips all binding, so a reused row would keep its previous contents.
        item?.let {
            // thumbnail(0.5f) shows a half-resolution load first; the same placeholder drawable is
            // used while loading and when the load fails.
            Glide.with(mContext).load(item.avatar).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontAnimate().thumbnail(0.5f)
                    .transform(GlideCircleTransform(mContext))
                    .placeholder(R.drawable.com_user_avatar_place)
                    .error(R.drawable.com_user_avatar_place)
                    .into(helper.getView(R.id.person_iv_avatar)as CircleImageView)
            // The avatar is registered as a child view, so taps on it reach the adapter's
            // child-click listener instead of the row's item-click listener.
            helper.setText(R.id.person_tv_name,item.displayName)
                    .addOnClickListener(R.id.person_iv_avatar)

            // Reset to VISIBLE first, because a reused row may have been hidden by the last branch
            // below.
            helper.getView<TextView>(R.id.person_tv_position).setVisibility(View.VISIBLE)
            // Null and empty strings both count as missing; legalName "Sales" with position "Lead"
            // shows "Sales·Lead", and only one present shows just that one.
            if(!TextUtils.isEmpty(item.legalName) && !TextUtils.isEmpty(item.position)){
                helper.setText(R.id.person_tv_position,item.legalName + "·" +item.position)
            }else if(!TextUtils.isEmpty(item.legalName) && TextUtils.isEmpty(item.position)){
                helper.setText(R.id.person_tv_position,item.legalName)
            }else if(TextUtils.isEmpty(item.legalName) && !TextUtils.isEmpty(item.position)){
                helper.setText(R.id.person_tv_position,item.position)
            }else {
                helper.getView<TextView>(R.id.person_tv_position).setVisibility(View.GONE)
            }

            // admin takes precedence over subAdmin, and a null flag counts as false; with neither
            // set, the badge is hidden.
            if(item.admin!=null && item.admin!!){
                (helper.getView(R.id.person_tv_Administrator) as TextView).text = SAKIUtils.getLocalLanguage("A0BLS6")
                (helper.getView(R.id.person_tv_Administrator) as TextView).setVisibility(View.VISIBLE)
            }else if(item.subAdmin != null && item.subAdmin!!) {
                (helper.getView(R.id.person_tv_Administrator) as TextView).text = SAKIUtils.getLocalLanguage("CO4VDT")
                (helper.getView(R.id.person_tv_Administrator) as TextView).setVisibility(View.VISIBLE)
            }else{
                (helper.getView(R.id.person_tv_Administrator) as TextView).setVisibility(View.GONE)
            }

            // header takes precedence over departmentHeader under the same null-as-false rule.
            if(item.header != null && item.header!!){
                (helper.getView(R.id.person_tv_manager) as TextView).text = SAKIUtils.getLocalLanguage("5IN60Z")
                (helper.getView(R.id.person_tv_manager) as TextView).setVisibility(View.VISIBLE)
            }else if(item.departmentHeader != null && item.departmentHeader!!){
                (helper.getView(R.id.person_tv_manager) as TextView).text = SAKIUtils.getLocalLanguage("2JMUJ7")
                (helper.getView(R.id.person_tv_manager) as TextView).setVisibility(View.VISIBLE)
            }else{
                (helper.getView(R.id.person_tv_manager) as TextView).setVisibility(View.GONE)
            }
        }
    }
}
