/*
 * Shows address-book search results of six item types. The two department types use a header
 * layout that shows only a name, and the four employee types share one content layout filled by
 * initEmployee. Names are passed with the current search key through StringUtils.getTagString and
 * rendered as HTML. The type string from the constructor decides which extra line an employee row
 * shows: the attendance group, the leave group, or a department name.
 */
package com.mellevel.bipolite.adapter.addressbook;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.addressbook.AddressBookSearchAdapterEntity;
import com.mellevel.bipolite.entity.addressbook.AddressBookSearchEntity;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class AddressBookSearchMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Set from the constructor argument, and used for colours and Glide.
     */
    private Context mContext;
    /**
     * Read on every bind, so it must be set before the rows are bound. Rows bound earlier keep the
     * old key until they are bound again.
     */
    private String searchKey;
    private String type;

    /**
     * Each item type must be registered with its layout here, otherwise the base adapter cannot
     * inflate rows of that type.
     */
    public AddressBookSearchMultiAdapter(List data, Context context, String type) {
        super(data);
        mContext = context;
        this.type = type;
        addItemType(AddressBookSearchAdapterEntity.TYPE_BEGINDEPARTMENT, R.layout.address_book_orgnization_head_item);
        addItemType(AddressBookSearchAdapterEntity.TYPE_BEHINDDEPARTMENT, R.layout.address_book_orgnization_head_item);
        addItemType(AddressBookSearchAdapterEntity.TYPE_BEGINEMPLOYEEVONAME, R.layout.item_address_book_search_content);
        addItemType(AddressBookSearchAdapterEntity.TYPE_BEHINDEMPLOYEEVONAME, R.layout.item_address_book_search_content);
        addItemType(AddressBookSearchAdapterEntity.TYPE_BEGINEMPLOYEEVONICKNAME, R.layout.item_address_book_search_content);
        addItemType(AddressBookSearchAdapterEntity.TYPE_BEHINDEMPLOYEEVONICKNAME, R.layout.item_address_book_search_content);
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Every item must be an AddressBookSearchAdapterEntity, or the cast throws
        // ClassCastException. An item type outside the six cases binds nothing.
        AddressBookSearchAdapterEntity entity = (AddressBookSearchAdapterEntity) item;
        switch (entity.getItemType()) {
            case AddressBookSearchAdapterEntity.TYPE_BEGINDEPARTMENT:
                holder.setText(R.id.name, Html.fromHtml(StringUtils.getTagString(entity.getBeginDepartment().getName(), searchKey)));
                break;
            case AddressBookSearchAdapterEntity.TYPE_BEHINDDEPARTMENT:
                holder.setText(R.id.name, Html.fromHtml(StringUtils.getTagString(entity.getBehindDepartment().getName(), searchKey)));
                break;
            case AddressBookSearchAdapterEntity.TYPE_BEGINEMPLOYEEVONAME:
                initEmployee(holder, entity.getBeginEmployeeVoName());
                break;
            case AddressBookSearchAdapterEntity.TYPE_BEHINDEMPLOYEEVONAME:
                initEmployee(holder, entity.getBehindEmployeeVoName());
                break;
            case AddressBookSearchAdapterEntity.TYPE_BEHINDEMPLOYEEVONICKNAME:
                initEmployee(holder, entity.getBehindEmployeeVoNickName());
                break;
            case AddressBookSearchAdapterEntity.TYPE_BEGINEMPLOYEEVONICKNAME:
                initEmployee(holder, entity.getBeginEmployeeVoNickName());
                break;
        }
    }

    /**
     * Fills an employee row. The order of steps matters: the visibility given to the second name
     * and the positions is read again below to choose the department-name form.
     */
    private void initEmployee(BaseViewHolder holder, AddressBookSearchEntity.EmployeeVoNameSearch item) {
        TextView name = holder.getView(R.id.name);
        TextView nickname = holder.getView(R.id.nick_name);
        TextView dot = holder.getView(R.id.dot);
        holder.getView(R.id.addres_book_line);
        ImageView icon = holder.getView(R.id.icon);
        TextView tvPosition = holder.getView(R.id.tv_position);
        TextView group_name = holder.getView(R.id.group_name);
        TextView tv_depart = holder.getView(R.id.department_name);
        // Both branches set a colour, so a recycled row does not keep the previous one.
        if (item.isClick()) {
            name.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        } else {
            name.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        }
        if (!StringUtils.isEmpty(item.getDisplayName())) {
            name.setText(Html.fromHtml(StringUtils.getTagString(item.getDisplayName(), searchKey)));
        } else {
            name.setText("");
        }
        // The second name appears only when it differs from a non-empty display name, and it goes
        // through the same search-key markup.
        if (!StringUtils.isEmpty(item.getDisplayName()) && !StringUtils.isEmpty(item.getLegalName()) &&
                !item.getLegalName().equals(item.getDisplayName())) {
            nickname.setText(Html.fromHtml(StringUtils.getTagString(item.getLegalName(), searchKey)));
            nickname.setVisibility(View.VISIBLE);
            dot.setVisibility(View.VISIBLE);
        } else {
            nickname.setVisibility(View.GONE);
            dot.setVisibility(View.GONE);
        }
        // This can only hide the dot further: it is hidden for an empty legal name or for a
        // position list that is present but empty.
        if (StringUtils.isEmpty(item.getLegalName())) {
            dot.setVisibility(View.GONE);
        } else {
            if (item.getPostionList() != null && item.getPostionList().size() == 0) {
                dot.setVisibility(View.GONE);
            }
        }
        if (item.getPostionList() != null) {
            if (item.getPostionList().size() > 0) {
                List<String> position = new ArrayList<>();
                position.clear();
                for (int i = 0; i < item.getPostionList().size(); i++) {
                    position.add(item.getPostionList().get(i).getName());
                }
                tvPosition.setVisibility(View.VISIBLE);
                tvPosition.setText(TextUtils.join("·", position));
            } else {
                tvPosition.setVisibility(View.GONE);
            }
        } else {
            tvPosition.setVisibility(View.GONE);
        }
        // Only "attendance" and "leave" select a group line, and both hide the department view.
        // Any other value, including null, shows the department name and hides the group line.
        if ("attendance".equals(type)) {
            if (!TextUtils.isEmpty(item.getAttendanceGroupName())) {
                group_name.setText(item.getAttendanceGroupName());
                group_name.setVisibility(View.VISIBLE);
            } else {
                group_name.setVisibility(View.GONE);
            }
            tv_depart.setVisibility(View.GONE);
        } else if ("leave".equals(type)) {
            if (!TextUtils.isEmpty(item.getLeaveGroupName())) {
                group_name.setText(item.getLeaveGroupName());
                group_name.setVisibility(View.VISIBLE);
            } else {
                group_name.setVisibility(View.GONE);
            }
            tv_depart.setVisibility(View.GONE);
        } else {
            group_name.setVisibility(View.GONE);
            // The form of the department name depends on the row's other content. When the second
            // name and the positions are both gone, false is passed to
            // StringUtils.getDepartmentName; otherwise true is passed.
            String departmentName = nickname.getVisibility() == View.GONE && tvPosition.getVisibility() == View.GONE ?
                    StringUtils.getDepartmentName(item.getDepartmentNames(), false) :
                    StringUtils.getDepartmentName(item.getDepartmentNames(), true);
            if (!StringUtils.isEmpty(departmentName)) {
                holder.setText(R.id.department_name, Html.fromHtml(StringUtils.getTagString(departmentName, searchKey)));
            } else {
                holder.setText(R.id.department_name, "");
            }
        }
        // The avatar is loaded into a circular crop, with the same placeholder shown while loading
        // and on error.
        Glide.with(mContext).load(item.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontAnimate().thumbnail(0.5f)
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.com_user_avatar_place)
                .error(R.drawable.com_user_avatar_place)
                .into(icon);
    }
}
