/*
 * Lets the user type or edit a free-text reason of up to 100 characters and returns it as a
 * ReasonEvent on EventBus's default bus, tagged with the type argument. newInstance puts type and
 * the prefilled reason into the arguments, and onCreate reads them back along with the host
 * activity. onCreateView binds the views through ButterKnife and runs initToolbar, which sets up
 * the screen for the type, prefills the text and attaches a length limiter. onViewClicked hides
 * the keyboard, posts the event when the tapped control and type call for it, and finishes the
 * host. The host must be an OvertimeReasonActivity, since mContext is dereferenced in onCreateView
 * and onViewClicked.
 */
package com.mellevel.bipolite.fragment.attendence.setup.overtime;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.activity.attendance.setup.overtime.OvertimeReasonActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.event.ReasonEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;

import org.greenrobot.eventbus.EventBus;

public class OvertimeReasonFragment extends BasicFragment {

    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(R.id.overtime_reason_et_content)
    EditText overtimeReasonEtContent;
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.R.id.tv_title_import)
    TextView tvTitleImport;
    @BindView(R.id.tv_word_number)
    TextView tvWordNumber;

    /**
     * Argument keys shared by newInstance and onCreate; the type value picks the branch in
     * initToolbar and is sent back in every ReasonEvent.
     */
    public static final String TYPE = "type";
    public static final String REASON = "reason";

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * view fields are non-null only between those two calls.
     */
    Unbinder unbinder;
    /**
     * Assigned only when the host is a BaseActivity, and the cast then requires it to be an
     * OvertimeReasonActivity; otherwise the cast throws ClassCastException.
     */
    private OvertimeReasonActivity mContext;
    private String type;
    /**
     * Fetched in onCreateView and used by both click cases to close the soft keyboard before the
     * activity finishes.
     */
    private InputMethodManager imm;
    private String reason;

    /**
     * Passes type and reason through the argument Bundle rather than fields, so Android restores
     * them when it recreates the fragment.
     */
    public static OvertimeReasonFragment newInstance(String type, String reason) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        args.putString(REASON, reason);
        OvertimeReasonFragment fragment = new OvertimeReasonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (getActivity() instanceof BaseActivity) {
            mContext = (OvertimeReasonActivity) getActivity();
        }

        if (arguments != null) {
            type = arguments.getString(TYPE);
            reason = arguments.getString(REASON);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_overtime_reason, container, false);
        unbinder = ButterKnife.bind(this, view);
        imm = (InputMethodManager)mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);

        initToolbar();

        return view;
    }

    /**
     * Character limit enforced by the watcher in initToolbar; the "/100" in the counter labels is
     * a separate literal, so changing this value leaves the labels unchanged.
     */
    private int num = 100;

    /**
     * Each recognized type sets the title and hint from localized keys via
     * SAKIUtils.getLocalLanguage and hides tvTitleImport; a type matching no branch keeps the
     * layout's defaults. type must be non-null, because the first check calls type.equals.
     */
    private void initToolbar() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);

        if (type.equals("overtime")) {
            tvAllTitle.setText(SAKIUtils.getLocalLanguage("QQ1C55"));
            toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("D691JW"));
            overtimeReasonEtContent.setHint(SAKIUtils.getLocalLanguage("N69VVR"));
            tvTitleImport.setVisibility(View.GONE);
        } else if (type.equals("amend")) {
            tvAllTitle.setText(SAKIUtils.getLocalLanguage("Q7IUL5"));
            toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("D691JW"));
            overtimeReasonEtContent.setHint(SAKIUtils.getLocalLanguage("AQVK2B"));
            tvTitleImport.setVisibility(View.GONE);
        } else if (type.equals("leave")) {
            tvAllTitle.setText(SAKIUtils.getLocalLanguage("LVMLU3"));
            toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("D691JW"));
            overtimeReasonEtContent.setHint(SAKIUtils.getLocalLanguage("LAP82W"));
            tvTitleImport.setVisibility(View.GONE);
        } else if (type.equals("outgoing")) {
            tvAllTitle.setText(SAKIUtils.getLocalLanguage("YFAC4F"));
            toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("D691JW"));
            overtimeReasonEtContent.setHint(SAKIUtils.getLocalLanguage("LK75VS"));
            tvTitleImport.setVisibility(View.GONE);
        } else if (type.equals("dimission")) {
            tvAllTitle.setText(SAKIUtils.getLocalLanguage("JUXUIM"));
            toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("D691JW"));
            overtimeReasonEtContent.setHint(SAKIUtils.getLocalLanguage("QDHG9B"));
            tvTitleImport.setVisibility(View.GONE);
        }else if ("health".equals(type)) {
            tvAllTitle.setText(SAKIUtils.getLocalLanguage("SZ1UDB"));
            toolbarRightTitle.setVisibility(View.GONE);
            overtimeReasonEtContent.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
            tvTitleImport.setVisibility(View.GONE);
        }else if ("crime".equals(type)) {
            tvAllTitle.setText(SAKIUtils.getLocalLanguage("HE2NLB"));
            toolbarRightTitle.setVisibility(View.GONE);
            overtimeReasonEtContent.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
            tvTitleImport.setVisibility(View.GONE);
        }else if ("dismiss".equals(type)) {
            tvTitleImport.setVisibility(View.GONE);
            tvAllTitle.setText(SAKIUtils.getLocalLanguage("JUXUIM"));
            toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("D691JW"));
            overtimeReasonEtContent.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        }else if ("invoice".equals(type)) {
            tvAllTitle.setText(SAKIUtils.getLocalLanguage("4A2ZJR"));
            toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("D691JW"));
            overtimeReasonEtContent.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
            tvTitleImport.setVisibility(View.GONE);
        }

        // The counter is set here because the watcher is attached only afterwards and does not see
        // this setText. For example, a reason of "late bus" gives "(8/100)", and a null or empty
        // reason gives "(0/100)".
        if (!TextUtils.isEmpty(reason)) {
            overtimeReasonEtContent.setText(reason);
            tvWordNumber.setText("(" + overtimeReasonEtContent.getText().toString().length() + "/100)");
        } else {
            tvWordNumber.setText("(0/100)");
        }

        // Makes the field multi-line, with text anchored at the top and wrapped instead of
        // scrolled sideways. The cursor goes after any prefilled text so that typing appends.
        overtimeReasonEtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        overtimeReasonEtContent.setGravity(Gravity.TOP);
        overtimeReasonEtContent.setSingleLine(false);
        overtimeReasonEtContent.setHorizontallyScrolling(false);
        overtimeReasonEtContent.setSelection(overtimeReasonEtContent.length());

        overtimeReasonEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                wordNum = charSequence;  //实时记录输入的内容
            }

            // wordNum is captured in onTextChanged, which runs before afterTextChanged, and holds
            // the full text after the edit; the selection fields hold the cursor range read at the
            // start of afterTextChanged.
            CharSequence wordNum;
            int selectionStart;
            int selectionEnd;

            @Override
            public void afterTextChanged(Editable s) {
                // Updated before the limit check, so for a moment it can read "(101/100)" until
                // the trimmed setText below re-enters this watcher and rewrites it.
                tvWordNumber.setText("(" + s.length() + "/100)");
                selectionStart = overtimeReasonEtContent.getSelectionStart();
                selectionEnd = overtimeReasonEtContent.getSelectionEnd();
                // Trace: with 100 characters, typing one more at the end gives selectionStart =
                // selectionEnd = 101. delete(100, 101) removes that character, setText re-enters
                // the watcher and the counter shows "(100/100)", and the cursor goes to min(100,
                // 100). Typing at cursor 40 removes the character at 39 and leaves the cursor at
                // 39.
                if (wordNum.length() > num){
                    int tempSelection = selectionStart - 1;
                    s.delete(selectionStart - 1, selectionEnd);
                    overtimeReasonEtContent.setText(s);
                    overtimeReasonEtContent.setSelection(Math.min(tempSelection, overtimeReasonEtContent.length()));  //光标放回删除处
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the fragment's view fields are null and the toolbar click listeners are
        // detached, so no view code may run past this point.
        unbinder.unbind();
    }

    /**
     * Both toolbar controls share this handler, and view ids tell them apart.
     */
    @OnClick({R.id.toolbar_right_title, R.id.toolbar_iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_cancel:
                // The keyboard is hidden first, using the edit text's window token while the view
                // is still attached.
                imm.hideSoftInputFromWindow(overtimeReasonEtContent.getWindowToken(), 0);
                mContext.finish();
                // The back icon posts only for "health" and "crime", with the current text; for
                // every other type leaving discards the edit. finish() only schedules destruction,
                // so the text can still be read after it.
                if ("health".equals(type)){
                    EventBus.getDefault().post(new ReasonEvent(type,overtimeReasonEtContent.getText().toString()));
                }else if ("crime".equals(type)){
                    EventBus.getDefault().post(new ReasonEvent(type,overtimeReasonEtContent.getText().toString()));
                }
                break;
            case R.id.toolbar_right_title:
                imm.hideSoftInputFromWindow(overtimeReasonEtContent.getWindowToken(), 0);
                // The confirm text posts for every type, even when the text is empty, and then
                // closes the host.
                EventBus.getDefault().post(new ReasonEvent(type, overtimeReasonEtContent.getText().toString()));
                mContext.finish();
                break;
        }
    }
}
