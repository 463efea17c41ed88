/*
 * Screen for editing one free-text entry. It reads a type and an existing reason from the
 * launching intent's extras, then sets the title, hint, dot visibility and length limit from the
 * type, and keeps a "(current/limit)" counter under the text box. A text watcher cuts back input
 * that goes past the limit. Tapping the right toolbar title hides the keyboard, posts a
 * ReasonEvent with the type and the current text on the default EventBus, and finishes; the cancel
 * icon finishes without posting anything.
 */
package com.mellevel.bipolite.kotlin.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.event.ReasonEvent
import com.mellevel.bipolite.utils.SAKIUtils

import org.greenrobot.eventbus.EventBus

class HealthInputActivity : BaseActivity(), View.OnClickListener {
    private var imm: InputMethodManager? = null
    //获取传过来的原因
    private var reason:String? = null
    //type
    private var type:String? = null
    //字数上限
    private var num = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_input)
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        initView()
    }

    /**
     * 传进了哪种健康状态
     */
    private fun initView(){
        // Extras may be absent. Then type and reason stay null, no branch below matches, the title
        // and hint keep their layout values, and the limit stays 100.
        val i = intent.extras
        if (i != null){
            type = i.getString("type")
            reason = i.getString("reason")
        }
        when(type){
            "health_status" -> {
                num = 100
                // Only this type shows the dot; the other two types hide it.
                findViewById<TextView>(R.id.reason_tv_dot).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_all_title).text = SAKIUtils.getLocalLanguage("8FB574")
                findViewById<EditText>(R.id.overtime_reason_et_content).hint = SAKIUtils.getLocalLanguage("7ZQSCX")

            }
            "other_health_status" -> {
                num = 100
                findViewById<TextView>(R.id.reason_tv_dot).visibility = View.GONE
                findViewById<TextView>(R.id.tv_all_title).text = SAKIUtils.getLocalLanguage("40SGNI")
                findViewById<EditText>(R.id.overtime_reason_et_content).hint = SAKIUtils.getLocalLanguage("Y3BSYX")
            }
            "des" -> {
                num = 1000
                findViewById<TextView>(R.id.reason_tv_dot).visibility = View.GONE
                findViewById<TextView>(R.id.tv_all_title).text = SAKIUtils.getLocalLanguage("G3YVR7")
                findViewById<EditText>(R.id.overtime_reason_et_content).hint = SAKIUtils.getLocalLanguage("I1JO9M")
            }
        }

        findViewById<ImageView>(R.id.toolbar_iv_cancel).setImageResource(R.drawable.back_return)
        findViewById<TextView>(R.id.toolbar_right_title).visibility = View.VISIBLE

        findViewById<ImageView>(R.id.toolbar_iv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.toolbar_right_title).setOnClickListener(this)

        // Prefills the saved reason and counts its length, so an existing 12-character reason
        // shows (12/100) for a health status.
        if (!TextUtils.isEmpty(reason)){
            findViewById<EditText>(R.id.overtime_reason_et_content).setText(reason)
            findViewById<TextView>(R.id.tv_word_number).text = "(" + findViewById<EditText>(R.id.overtime_reason_et_content).text.toString().length + "/" + num + ")"
        }else{
            findViewById<TextView>(R.id.tv_word_number).text = "(0/$num)"
        }

        findViewById<EditText>(R.id.overtime_reason_et_content).inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        findViewById<EditText>(R.id.overtime_reason_et_content).gravity = Gravity.TOP //文字从顶部开始显示
        findViewById<EditText>(R.id.overtime_reason_et_content).isSingleLine = false //允许多行输入
        findViewById<EditText>(R.id.overtime_reason_et_content).setHorizontallyScrolling(false)
        findViewById<EditText>(R.id.overtime_reason_et_content).setSelection(findViewById<EditText>(R.id.overtime_reason_et_content).length())

        // The counter is refreshed on every change. wordNum is filled by onTextChanged, which runs
        // before afterTextChanged in the same edit, so it holds the whole new text.
        findViewById<EditText>(R.id.overtime_reason_et_content).addTextChangedListener(object : TextWatcher {
            internal var wordNum: CharSequence? = null// 记录输入的内容
            internal var selectionStart: Int = 0
            internal var selectionEnd: Int = 0

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                wordNum = s//实时记录输入的内容
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                findViewById<TextView>(R.id.tv_word_number).text = "(" + s.length + "/" + num + ")"
                selectionStart = findViewById<EditText>(R.id.overtime_reason_et_content)!!.selectionStart
                selectionEnd = findViewById<EditText>(R.id.overtime_reason_et_content)!!.selectionEnd
                // Over the limit, the character just before the cursor is removed and the cursor
                // moves back one place, clamped to the new length. For example, with limit 100 and
                // a 101st character typed at the end, the range 100 to 101 is deleted and the
                // cursor returns to 100. setText runs this watcher again on the shortened text,
                // which refreshes the counter.
                if (wordNum!!.length > num) {
                    s.delete(selectionStart - 1, selectionEnd)
                    val tempSelection = selectionStart - 1
                    findViewById<EditText>(R.id.overtime_reason_et_content).setText(s)
                    findViewById<EditText>(R.id.overtime_reason_et_content).setSelection(minOf(tempSelection, findViewById<EditText>(R.id.overtime_reason_et_content).length()))//恢复光标位置
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // A null view id matches no branch, so nothing happens.
        when(v?.id){
            com.mellevel.bipolite.online.R.id.toolbar_iv_cancel ->{
                finish()
            }
            com.mellevel.bipolite.online.R.id.toolbar_right_title ->{
                if (imm != null) {
                    imm!!.hideSoftInputFromWindow(findViewById<EditText>(R.id.overtime_reason_et_content).windowToken, 0)//强制隐藏键盘
                }
                // type is passed on as received, so it may be null when the intent had no extras.
                EventBus.getDefault().post(ReasonEvent(type,findViewById<EditText>(R.id.overtime_reason_et_content).text.toString()))
                finish()
            }
        }
    }
}
