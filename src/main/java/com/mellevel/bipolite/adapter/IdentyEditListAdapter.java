/*
 * Renders an editable card for each employee certificate: localized titles, a numbered heading,
 * name and number inputs, a type label chosen from the item's type code, and a nested list of
 * attached photos. Edits to the two text fields go back through the setData listener with the
 * row's current adapter position. Delete, type, scan and photo taps are exposed as child clicks
 * for the host. Tapping a photo opens PictureViewActivity with the card's photo list, and deleting
 * a photo rewrites the entity's photo list and its JSON photo string.
 */
package com.mellevel.bipolite.adapter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.picture.PictureViewActivity;
import com.mellevel.bipolite.entity.employee.EmployeeCertificateEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IdentyEditListAdapter extends BaseQuickAdapter<EmployeeCertificateEntity, RecyclerViewHolder> {

    /**
     * Refers only to the nested photo list of the most recently bound row, because each convert
     * call overwrites it.
     */
    RecyclerView mRecyclerview;
    /**
     * The text watchers call this with no null check, so setListener has to run before the user
     * types.
     */
    private setData listener;
    public void setListener(setData listener) {
        this.listener = listener;
    }

    /**
     * Holds the list given to the constructor. convert uses its size to show or hide the delete
     * button, and photo deletions write back into its entities.
     */
    private List<EmployeeCertificateEntity> entityList = new ArrayList<>();

    public IdentyEditListAdapter(List<EmployeeCertificateEntity> data) {
        super(R.layout.item_recyclerview_identy_eidt, data);
        entityList = data;
    }

    @Override
    protected void convert(final RecyclerViewHolder helper, EmployeeCertificateEntity item) {
        // The 1-based position is put into the {sort} placeholder; adapter position 0 gives "1".
        String sort = SAKIUtils.getLocalLanguage("DLDPCN").replace("{sort}",""+(helper.getAdapterPosition()+1));
        final EditText userName = helper.getView(R.id.identy_tv_username);
        final EditText num = helper.getView(R.id.identy_tv_num);
        // Rows are recycled, so the watcher from an earlier bind is kept in the view tag and
        // detached here. Without this, the setText below would report the new item's text through
        // the old watcher, and watchers would pile up on the view.
        if (userName.getTag(R.id.identy_tv_username) instanceof TextWatcher) {
            userName.removeTextChangedListener((TextWatcher) userName.getTag(R.id.identy_tv_username));
        }
        if (num.getTag(R.id.identy_tv_num) instanceof TextWatcher) {
            num.removeTextChangedListener((TextWatcher) num.getTag(R.id.identy_tv_num));
        }
        // Both inputs use the same localized hint.
        userName.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        num.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        helper.setText(R.id.identy_tv_type_title,SAKIUtils.getLocalLanguage("FHFG8A"))
                .setText(R.id.identy_tv_username_title,SAKIUtils.getLocalLanguage("N77D4F"))
                .setText(R.id.identy_tv_num_title,SAKIUtils.getLocalLanguage("H45ST1"))
                .setText(R.id.identy_tv_photo,SAKIUtils.getLocalLanguage("YM1V2Y"))
                .setText(R.id.item_tv_title,sort)
                .setText(R.id.identy_tv_username, item.getName())
                .setText(R.id.identy_tv_num, item.getNumber())
                .addOnClickListener(R.id.item_iv_delete)
                .addOnClickListener(R.id.identy_tv_type)
                .addOnClickListener(R.id.item_tv_scan)
                .addOnClickListener(R.id.identy_tv_photo);
        // Moves the cursor to the end of the restored text.
        userName.setSelection(userName.length());
        num.setSelection(num.length());
        // The delete button shows only while the list has at least two certificates. A single
        // remaining card, or a null list, hides it.
        if(entityList != null && entityList.size()>1){
            helper.getView(R.id.item_iv_delete).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.item_iv_delete).setVisibility(View.GONE);
        }
        // isHide controls whether the type tips text is shown.
        if(item.isHide()){
            ((TextView)helper.getView(R.id.identy_tv_type_tips)).setVisibility(View.GONE);
        }else {
            ((TextView)helper.getView(R.id.identy_tv_type_tips)).setVisibility(View.VISIBLE);
        }
        // The scan entry is hidden for every type; the fallback branch below hides it again.
        helper.getView(R.id.item_tv_scan).setVisibility(View.GONE);
        // This is the default color for a recognised type. The fallback branch replaces it with
        // the edit-info color.
        helper.setTextColor(R.id.identy_tv_type, ContextCompat.getColor(mContext,R.color.color_little_title));
        // Maps each known type code to a localized label. equals is called on the literal, so a
        // null type reaches the fallback branch without an exception and shows the placeholder
        // text.
        if("IDCard".equals(item.getType())){
            helper.setText(R.id.identy_tv_type, SAKIUtils.getLocalLanguage("DNUYG0"));
        }else if("ZhongGuoHuZhao".equals(item.getType())){
            helper.setText(R.id.identy_tv_type, SAKIUtils.getLocalLanguage("Z12AOW"));
        }else if("GangAoJuMinLaiWangDaLuTongXingZheng".equals(item.getType())){
            helper.setText(R.id.identy_tv_type, SAKIUtils.getLocalLanguage("EY3Q82"));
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
            helper.setText(R.id.identy_tv_type,SAKIUtils.getLocalLanguage("7E9BQZ"));
        }else if("WaiGuoRenGongZuoXuKeZhengCLei".equals(item.getType())){
            helper.setText(R.id.identy_tv_type, SAKIUtils.getLocalLanguage("OQJ7CC"));
        }else {
            helper.getView(R.id.item_tv_scan).setVisibility(View.GONE);
            helper.setText(R.id.identy_tv_type,SAKIUtils.getLocalLanguage("FJFLNX"));
            helper.setTextColor(R.id.identy_tv_type, ContextCompat.getColor(mContext,R.color.color_tv_edit_info));
        }
        // The watchers are created per bind so each captures this row's holder.
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the adapter position when the edit happens rather than at bind, so a row
                // that has moved reports its current index.
                listener.setIdentyName(helper.getAdapterPosition(),s.toString());
            }
        };
        // Attached only after the text is set above, so binding does not fire this watcher. The
        // tag lets the next bind find and remove it.
        userName.addTextChangedListener(nameWatcher);
        userName.setTag(R.id.identy_tv_username, nameWatcher);
        // The cursor is shown only while the field has focus. The number field gets the same
        // handling below.
        userName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    userName.setCursorVisible(true);
                } else {
                    userName.setCursorVisible(false);
                }
            }
        });
        num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    num.setCursorVisible(true);
                } else {
                    num.setCursorVisible(false);
                }
            }
        });
        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.setIdentyNum(helper.getAdapterPosition(),s.toString());
            }
        };
        // Stored under the number field's own id tag, separate from the name watcher's tag.
        num.addTextChangedListener(numWatcher);
        num.setTag(R.id.identy_tv_num, numWatcher);
        // The divider shows only when there are no photos; a null list counts as empty.
        if(item.getPhotoList() != null && item.getPhotoList().size()>0){
            helper.getView(R.id.identy_line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.identy_line).setVisibility(View.VISIBLE);
        }
        // The nested list gets a new layout manager and adapter on every bind. Its pool keeps up
        // to 10 recycled views of view type 0.
        mRecyclerview = helper.getView(R.id.identy_recyclerview);
        mRecyclerview.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setNestedScrollingEnabled(false);
        if(mRecyclerview.getRecycledViewPool() != null){
            mRecyclerview.getRecycledViewPool().setMaxRecycledViews(0,10);
        }
        AccessoryIdentyDetailAdapter mAdapter = new AccessoryIdentyDetailAdapter(item.getPhotoList());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the photos into a new ArrayList so they can go into the intent as a
                // Serializable extra, along with the tapped index.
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
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Photo deletion works on a copy of the owning certificate's photos and removes
                // entries equal to the tapped URL. It then writes the remaining list back, both as
                // JSON in the photo field and as the photo list, and rebinds the nested adapter
                // with it.
                if (view.getId() == R.id.delete) {
                    List<String> imgList = new ArrayList<>();
                    List<String> deletList = new ArrayList<>();
                    // The owning certificate is found from the outer holder's position at tap
                    // time.
                    imgList.addAll(entityList.get(helper.getAdapterPosition()).getPhotoList());
                    String url = (String) adapter.getItem(position);
                    for (int i = 0;i<imgList.size();i++){
                        if(url.equals(imgList.get(i))){
                            imgList.remove(i);
                        }
                    }
                    for (int i = 0;i<imgList.size();i++){
                        if(imgList.get(i).contains("?")){
                            deletList.add(imgList.get(i).substring(0,imgList.get(i).lastIndexOf("?")));
                        }
                    }
                    entityList.get(helper.getAdapterPosition()).setPhoto(new Gson().toJson(imgList));
                    entityList.get(helper.getAdapterPosition()).setPhotoList(imgList);
                    mAdapter.setNewData(imgList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // The adapter is attached after both listeners are set, so taps are handled from the first
        // layout.
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Callback for the two text inputs. Each call receives the row's adapter position and the
     * field's full current text.
     */
    public interface setData{
        void setIdentyName(int position,String name);
        void setIdentyNum(int position,String num);
    }
}
