/*
 * Binds each emergency contact to an editable card whose name, relationship and phone fields
 * report every edit through the setData listener with the row position. On each bind, the watchers
 * a recycled view still holds are detached first, then the fields are filled. New watchers are
 * then attached, each recorded in a tag keyed by that field's own view id. setListener must be
 * called before editing begins, since the watchers use the listener without a check.
 */
package com.mellevel.bipolite.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.personal.EmergencyContactBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class EmergencyEditContactAdapter extends BaseQuickAdapter<EmergencyContactBean, RecyclerViewHolder> {

    private setData listener;

    public EmergencyEditContactAdapter(List<EmergencyContactBean> data) {
        super(R.layout.item_recyclerview_edit_contact, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, EmergencyContactBean item) {
        String title = SAKIUtils.getLocalLanguage("AXLODO");
        ((EditText) helper.getView(R.id.info_tv_name)).setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        ((EditText) helper.getView(R.id.info_tv_relation)).setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        ((EditText) helper.getView(R.id.info_tv_phone)).setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        // Detaching before setText keeps the loaded values from being reported as edits. It also
        // stops watchers piling up on recycled views, which would send one keystroke to the
        // listener once per earlier bind.
        detachWatcher((EditText) helper.getView(R.id.info_tv_name));
        detachWatcher((EditText) helper.getView(R.id.info_tv_relation));
        detachWatcher((EditText) helper.getView(R.id.info_tv_phone));
        helper.setText(R.id.info_tv_name_title, SAKIUtils.getLocalLanguage("G849TR"))
                .setText(R.id.info_tv_relation_title,SAKIUtils.getLocalLanguage("BE6Z5O"))
                .setText(R.id.info_tv_phone_title,SAKIUtils.getLocalLanguage("XRQ01E"))
                .setText(R.id.item_tv_title, title.replace("{sort}",(helper.getAdapterPosition() + 1)+""))
                .setText(R.id.info_tv_name,TextUtils.isEmpty(item.getName()) ? "" : item.getName())
                .setText(R.id.info_tv_relation,TextUtils.isEmpty(item.getRelationship_value()) ? "" : item.getRelationship_value())
                .setText(R.id.info_tv_phone,TextUtils.isEmpty(item.getMobile()) ? "" : item.getMobile())
                .addOnClickListener(R.id.item_tv_title);
        attachWatcher((EditText) helper.getView(R.id.info_tv_name), new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is looked up at edit time, so it tracks the holder's current row.
                // RecyclerView returns -1 when the holder is not bound to a row.
                listener.setName(helper.getAdapterPosition(),s.toString());
            }
        });
        attachWatcher((EditText) helper.getView(R.id.info_tv_relation), new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.setRelation(helper.getAdapterPosition(),s.toString());
            }
        });
        attachWatcher((EditText) helper.getView(R.id.info_tv_phone), new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.setMobile(helper.getAdapterPosition(),s.toString());
            }
        });
    }

    public void setListener(setData listener){
        this.listener = listener;
    }

    /**
     * Removes the watcher stored under the field's own id and clears that tag, so a second detach
     * on the same view finds nothing to remove.
     */
    private static void detachWatcher(EditText editText) {
        Object old = editText.getTag(editText.getId());
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        editText.setTag(editText.getId(), null);
    }

    /**
     * The tag and the listener hold the same watcher, so a later detachWatcher removes exactly the
     * one added here.
     */
    private static void attachWatcher(EditText editText, TextWatcher watcher) {
        editText.setTag(editText.getId(), watcher);
        editText.addTextChangedListener(watcher);
    }


    public interface setData{
        void setName(int index,String name);
        void setRelation(int index,String relation);
        void setMobile(int index,String mobile);
    }
}
