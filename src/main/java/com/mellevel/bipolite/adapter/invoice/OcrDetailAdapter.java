/*
 * Binds OCR-read invoice detail rows, each a title plus a value box, and decides per row whether
 * the value can be edited, picked from another screen, or only viewed. Used rows are locked.
 * Unused select rows make the content area clickable for the host's child-click handling. Unused
 * plain rows are editable and report every text change to the setData listener with the row's
 * adapter position. setListener must be called before any editable row is bound, since the watcher
 * calls the listener with no check.
 */
package com.mellevel.bipolite.adapter.invoice;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.invoice.InvoiceDetailEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class OcrDetailAdapter extends BaseQuickAdapter<InvoiceDetailEntity, RecyclerViewHolder> {

    private Context mContext;
    private setData listener;

    public OcrDetailAdapter(Context context, List<InvoiceDetailEntity> data) {
        super(R.layout.item_recyclerview_detail_ocr, data);
        this.mContext = context;
    }


    @Override
    protected void convert(final RecyclerViewHolder helper, InvoiceDetailEntity item) {
        final EditText tv_value = helper.getView(R.id.detail_tv_value);
        // Holders are recycled, so the watcher added by an earlier bind is kept in a view tag and
        // removed here; otherwise an old watcher would keep writing edits to another row's
        // position.
        Object oldWatcher = tv_value.getTag(R.id.detail_tv_value);
        if (oldWatcher instanceof TextWatcher) {
            tv_value.removeTextChangedListener((TextWatcher) oldWatcher);
            tv_value.setTag(R.id.detail_tv_value, null);
        }
        ImageView iv_status = helper.getView(R.id.detail_iv_arrow);
        LinearLayout ll_content = helper.getView(R.id.detail_ll_content);
        helper.setText(R.id.detail_tv_title, item.getTitle());

        if (item.isUsed()) {  //field被使用了，就不能操作
            // Disabling the content area stops clicks on a recycled holder that still carries the
            // click listener from an earlier select row.
            ll_content.setEnabled(false);
            tv_value.setEnabled(false);
            if (item.isSeclect()) {  //当field是round
                iv_status.setVisibility(View.VISIBLE);
            } else {
                iv_status.setVisibility(View.GONE);
            }
        } else {    //field没有被使用
            if (item.isSeclect()) {  //如果该字段是round，那么不能让编辑，可以跳转选择界面
                tv_value.setEnabled(false);
                iv_status.setVisibility(View.VISIBLE);
                ll_content.setEnabled(true);
                // Clicks on this area reach the host through the adapter's child-click listener,
                // which opens the picker.
                helper.addOnClickListener(R.id.detail_ll_content);
            } else {
                tv_value.setEnabled(true);
                iv_status.setVisibility(View.GONE);
                //编辑输入框 保存编辑内容
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(final Editable s) {
                        // The position is read when the text changes, not captured at bind time,
                        // so it follows the row after items move; it is -1 if the holder is no
                        // longer bound.
                        listener.setValue(helper.getAdapterPosition(), s.toString());
                    }
                };
                // The watcher is attached before the value is set below, so binding an editable
                // row itself calls setValue once with the item's current value.
                tv_value.addTextChangedListener(watcher);
                tv_value.setTag(R.id.detail_tv_value, watcher);
            }
        }


        // For the seal code, only "1" and "0" get localized labels; any other value is shown as
        // it is.
        if ("company_seal".equals(item.getCode())) {
            if ("1".equals(item.getValue())) {
                helper.setText(R.id.detail_tv_value, SAKIUtils.getLocalLanguage("I45P8T"));
            } else if ("0".equals(item.getValue())) {
                helper.setText(R.id.detail_tv_value, SAKIUtils.getLocalLanguage("CBYJ2X"));
            } else {
                helper.setText(R.id.detail_tv_value, item.getValue());
            }
        } else {
            helper.setText(R.id.detail_tv_value, item.getValue());
        }
        // This runs after the text is set, so the cursor lands after the new value.
        tv_value.setSelection(tv_value.length()); //将光标移至文字末尾
    }

    public void setListener(setData listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position and the full text of the box after each change.
     */
    public interface setData {
        void setValue(int pos, String value);
    }
}
