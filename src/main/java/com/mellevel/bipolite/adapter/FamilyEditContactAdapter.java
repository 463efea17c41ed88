/*
 * Binds each family contact to an editable card and reports name, relationship and phone edits
 * through the setData listener with the row position. On each bind, the watchers left on recycled
 * fields are removed and the record's values are written. Fresh watchers are then added, each kept
 * in its field's plain view tag. The listener has to be set before the user types, as the watchers
 * call it unchecked.
 */
package com.mellevel.bipolite.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.personal.FamilyContactBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FamilyEditContactAdapter extends BaseQuickAdapter<FamilyContactBean, RecyclerViewHolder> {

    private setData listener;

    public FamilyEditContactAdapter(List<FamilyContactBean> data) {
        super(R.layout.item_recyclerview_edit_contact, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, FamilyContactBean item) {
        String title = SAKIUtils.getLocalLanguage("U84MSR");
        // The watchers come off before setText so loading a record is not reported as an edit and
        // repeated binds do not stack several watchers on one field.
        clearWatcher((EditText) helper.getView(R.id.info_tv_name));
        clearWatcher((EditText) helper.getView(R.id.info_tv_relation));
        clearWatcher((EditText) helper.getView(R.id.info_tv_phone));
        helper.setText(R.id.info_tv_name_title, SAKIUtils.getLocalLanguage("G849TR"))
                .setText(R.id.info_tv_relation_title,SAKIUtils.getLocalLanguage("BE6Z5O"))
                .setText(R.id.info_tv_phone_title,SAKIUtils.getLocalLanguage("XRQ01E"))
                .setText(R.id.item_tv_title, title.replace("{sort}",(helper.getAdapterPosition() + 1)+""))
                .setText(R.id.info_tv_name,TextUtils.isEmpty(item.getName()) ? "" : item.getName())
                .setText(R.id.info_tv_relation,TextUtils.isEmpty(item.getRelationship_value()) ? "" : item.getRelationship_value())
                .setText(R.id.info_tv_phone,TextUtils.isEmpty(item.getMobile()) ? "" : item.getMobile())
                .addOnClickListener(R.id.item_tv_title);
        watch((EditText) helper.getView(R.id.info_tv_name), new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read at edit time and follows the holder. It is -1 once the
                // holder has no adapter row.
                listener.setName(helper.getAdapterPosition(),s.toString());
            }
        });
        watch((EditText) helper.getView(R.id.info_tv_relation), new TextWatcher() {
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
        watch((EditText) helper.getView(R.id.info_tv_phone), new TextWatcher() {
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
     * Looks in the default tag and leaves alone anything there that is not a TextWatcher. The tag
     * is not cleared here, because watch overwrites it right after.
     */
    private static void clearWatcher(EditText et) {
        Object old = et.getTag();
        if (old instanceof TextWatcher) et.removeTextChangedListener((TextWatcher) old);
    }

    /**
     * Stores the watcher in the default tag and replaces whatever that tag held, so nothing else
     * can keep its own value in these fields' default tag.
     */
    private static void watch(EditText et, TextWatcher watcher) {
        et.addTextChangedListener(watcher);
        et.setTag(watcher);
    }


    public interface setData{
        void setName(int index,String name);
        void setRelation(int index,String relation);
        void setMobile(int index,String mobile);
    }
}
