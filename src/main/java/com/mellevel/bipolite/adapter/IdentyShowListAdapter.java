/*
 * Read-only version of the certificate card. Each card shows localized titles, a numbered heading,
 * the name and number (a dash when empty), a localized type label and a nested photo list. Tapping
 * a photo opens PictureViewActivity with all of the certificate's photos. When there are none, the
 * nested list shows an inflated empty view.
 */
package com.mellevel.bipolite.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.picture.PictureViewActivity;
import com.mellevel.bipolite.entity.employee.EmployeeCertificateEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.guide.util.LogUtil;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IdentyShowListAdapter extends BaseQuickAdapter<EmployeeCertificateEntity, RecyclerViewHolder> {

    /**
     * Set to the current row's nested list during convert; getView reads it to inflate the empty
     * view.
     */
    RecyclerView mRecyclerview;
    public IdentyShowListAdapter(List<EmployeeCertificateEntity> data) {
        super(R.layout.item_recyclerview_identy_show, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, EmployeeCertificateEntity item) {
        // The 1-based position fills the {sort} placeholder; adapter position 2 gives "3".
        String sort = SAKIUtils.getLocalLanguage("DLDPCN").replace("{sort}",""+(helper.getAdapterPosition()+1));
        helper.setText(R.id.identy_tv_type_title,SAKIUtils.getLocalLanguage("FHFG8A"))
                .setText(R.id.identy_tv_username_title,SAKIUtils.getLocalLanguage("N77D4F"))
                .setText(R.id.identy_tv_num_title,SAKIUtils.getLocalLanguage("H45ST1"))
                .setText(R.id.identy_tv_photo,SAKIUtils.getLocalLanguage("K1SK7P"))
                .setText(R.id.item_tv_title,sort)
                .setText(R.id.identy_tv_username, TextUtils.isEmpty(item.getName())?"-":item.getName())
                .setText(R.id.identy_tv_num, TextUtils.isEmpty(item.getNumber())?"-":item.getNumber());
        // Uses the same type-code mapping as the edit list, but an unknown or null type shows a
        // dash instead of a prompt.
        if("IDCard".equals(item.getType())){
            helper.setText(R.id.identy_tv_type, SAKIUtils.getLocalLanguage("DNUYG0"));
        }else if("ZhongGuoHuZhao".equals(item.getType())){
            helper.setText(R.id.identy_tv_type, SAKIUtils.getLocalLanguage("Z12AOW"));
        }else if("GangAoJuMinLaiWangDaLuTongXingZheng".equals(item.getType())){
            helper.setText(R.id.identy_tv_type,SAKIUtils.getLocalLanguage("EY3Q82"));
        }else if("GangAoJuMinJuZhuZheng".equals(item.getType())){
            helper.setText(R.id.identy_tv_type, SAKIUtils.getLocalLanguage("GWR55B"));
        }else if("TaiWanJuMinLaiWangDaLuTongXingZheng".equals(item.getType())){
            helper.setText(R.id.identy_tv_type, SAKIUtils.getLocalLanguage("NKWU0O"));
        }else if("TaiWanJuMinJuZhuZheng".equals(item.getType())){
            helper.setText(R.id.identy_tv_type, SAKIUtils.getLocalLanguage("Y6EIS1"));
        }else if("WaiGuoHuZhao".equals(item.getType())){
            helper.setText(R.id.identy_tv_type, SAKIUtils.getLocalLanguage("BEG5JE"));
        }else if("WaiGuoRenYongJiuJuLiuZheng".equals(item.getType())){
            helper.setText(R.id.identy_tv_type, SAKIUtils.getLocalLanguage("JO3B41"));
        }else if("WaiGuoRenGongZuoXuKeZhengALei".equals(item.getType())){
            helper.setText(R.id.identy_tv_type, SAKIUtils.getLocalLanguage("7CSFIJ"));
        }else if("WaiGuoRenGongZuoXuKeZhengBLei".equals(item.getType())){
            helper.setText(R.id.identy_tv_type, SAKIUtils.getLocalLanguage("7E9BQZ"));
        }else if("WaiGuoRenGongZuoXuKeZhengCLei".equals(item.getType())){
            helper.setText(R.id.identy_tv_type, SAKIUtils.getLocalLanguage("OQJ7CC"));
        }else {
            helper.setText(R.id.identy_tv_type, "-");
        }
        // A fresh layout manager and adapter are built on every bind. The pool keeps up to 10
        // recycled views of view type 0.
        mRecyclerview = helper.getView(R.id.identy_recyclerview);
        mRecyclerview.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setNestedScrollingEnabled(false);
        if(mRecyclerview.getRecycledViewPool() != null){
            mRecyclerview.getRecycledViewPool().setMaxRecycledViews(0,10);
        }
        // The divider shows only when there are no photos; a null list counts as empty.
        if(item.getPhotoList() != null && item.getPhotoList().size()>0){
            helper.getView(R.id.identy_line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.identy_line).setVisibility(View.VISIBLE);
        }
        AccessoryIdentyShowDetailAdapter adapter = new AccessoryIdentyShowDetailAdapter(item.getPhotoList());

        mRecyclerview.setAdapter(adapter);
        // Logs the photo list as text, which may be null.
        LogUtil.e("图片数量===="+item.getPhotoList());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the photos into an ArrayList so the intent can carry them as Serializable
                // along with the tapped index.
                List<String> list = new ArrayList<>();
                list.clear();
                for (int i = 0;i<item.getPhotoList().size();i++){
                    list.add(item.getPhotoList().get(i));
                }
                Intent intent = new Intent(mContext, PictureViewActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("list", (Serializable)list);
                mContext.startActivity(intent);
            }
        });
        // Inflates a new empty view on each bind and shows it when the photo list is empty. This
        // has to run after mRecyclerview is assigned above, because getView reads it.
        adapter.setEmptyView(getView());
        adapter.notifyDataSetChanged();
    }

    /**
     * The nested list's parent is passed only for layout params, since attachToRoot is false and
     * the view is not added to it.
     */
    private View getView(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.identy_empty_view,(ViewGroup) mRecyclerview.getParent(),false);
        return view;
    }
}
