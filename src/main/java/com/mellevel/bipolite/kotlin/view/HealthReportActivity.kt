/*
 * Shows a health report form, fills in today's date and the device's location, and posts the
 * completed report as JSON. Location comes from a one-shot AMap fix, which is started after
 * permission is granted and again on each start or resume. It can also come from an
 * OutsideAddressEvent, which sets flag to false so that later lifecycle calls stop fetching a new
 * fix over it. Input watchers, pickers and location callbacks call setBtnEnable after changing a
 * field, and setBtnEnable recomputes whether submit is enabled from the current field texts.
 * Submitting reads the fields plus the stored hasOther and coordinate strings, so the picker and a
 * location fix or event must have set those first; a successful response opens
 * HealthSuccessfullyActivity and closes this screen.
 */
package com.mellevel.bipolite.kotlin.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.activity.clock.OutsideAddressActivity
import com.mellevel.bipolite.event.OutsideAddressEvent
import com.mellevel.bipolite.http.service.HomeDataHttpRequest
import com.mellevel.bipolite.kotlin.bean.HealthReportRequestBody
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.utils.StringUtils
import com.mellevel.bipolite.utils.TimeUtils
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog
import com.mellevel.bipolite.widget.edittext.ScrollEditText
import com.mellevel.bipolite.widget.picker.androidpicker.common.util.ConvertUtils
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.DatePicker
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber
import com.mellevel.data.cache.ACache
import com.google.gson.Gson
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.Subscribe

/**
 * Acts as its own click listener for the toolbar back button and the date, has-other, location and
 * submit fields, and as the AMap location listener whose callback fills the location field.
 */
class HealthReportActivity : BaseActivity(), View.OnClickListener, AMapLocationListener {
    /**
     * Success handler built in initHttpRequest and wrapped in a new ProgressSubscriber on each
     * submit.
     */
    private var subscriber: PageDataSubscriberOnNext<Any>? = null
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Set to "1" after the I45P8T option is picked and "0" after the other one, and null until the
     * picker is used; initSubmit sends it and initHasOtherDialog uses it to preselect.
     */
    private var hasOther: String? = null
    /**
     * Request code that onRequestPermissionsResult matches to the location permission request made
     * in initLocation.
     */
    private val REQ_LOCATION = 18
    private var geocoderSearch: GeocodeSearch? = null
    /**
     * Coordinates are kept as strings and sent unchanged in the report; only a good fix or an
     * OutsideAddressEvent sets them, so submitting needs one of those to have happened.
     */
    private var latitute: String? = null
    private var lontitute: String? = null
    private var latLonPoint: LatLonPoint? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_report)
        initView()
        initHttpRequest()
    }

    /**
     * On a successful post, opens HealthSuccessfullyActivity and finishes this activity so back
     * does not return to the filled form; the response payload is not read.
     */
    private fun initHttpRequest() {
        subscriber = object : PageDataSubscriberOnNext<Any> {
            override fun onNext(healthReportBean: Any?) {
                val intent = Intent()
                intent.setClass(this@HealthReportActivity, HealthSuccessfullyActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Asks for Wi-Fi state and location permissions. Granting does nothing here because
        // location is started elsewhere, while denial puts the OC1FFY text in the location field
        // and offers the settings dialog.
        AndPermission.with(this@HealthReportActivity)
                .runtime()
                .permission(Manifest.permission.ACCESS_WIFI_STATE, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
                .onGranted(
                        object : Action<List<String>> {
                            override fun onAction(permissions: List<String>) {

                            }
                        }
                )
                .onDenied(object : Action<List<String>> {
                    override fun onAction(permissions: List<String>) {
                        val healthTvLoaction: TextView = findViewById(R.id.health_tv_location)
                        healthTvLoaction.setText(SAKIUtils.getLocalLanguage("OC1FFY"))
                        initTipDialog(SAKIUtils.getLocalLanguage("WEEIL2"))
                    }
                })
                .start()
        // The order of the two options matters: index 0 is the I45P8T entry, which sets hasOther
        // to "1", and initHasOtherDialog preselects by index.
        hasOtherPersons.add(SAKIUtils.getLocalLanguage("I45P8T"))
        hasOtherPersons.add(SAKIUtils.getLocalLanguage("CBYJ2X"))
        // Kept for the temperature field's Done action, which hides the keyboard through it.
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        findViewById<ImageView>(R.id.toolbar_iv_cancel).setOnClickListener(this@HealthReportActivity)
        findViewById<ImageView>(R.id.toolbar_iv_cancel).setImageResource(R.drawable.back_return)
        val toolbar_right_title: TextView = findViewById<TextView>(R.id.toolbar_right_title)
        toolbar_right_title.setVisibility(View.GONE)
        findViewById<TextView>(R.id.health_tv_date).setOnClickListener(this@HealthReportActivity)
        findViewById<EditText>(R.id.health_tv_temperature).setOnClickListener(this@HealthReportActivity)
        findViewById<TextView>(R.id.health_tv_has_other).setOnClickListener(this@HealthReportActivity)
        findViewById<TextView>(R.id.health_tv_location).setOnClickListener(this@HealthReportActivity)
        findViewById<TextView>(R.id.health_tv_submit).setOnClickListener(this@HealthReportActivity)
        // Labels, hints and placeholders all come from SAKIUtils.getLocalLanguage keys;
        // setBtnEnable and initSubmit compare field text against the same keys, so a key changed
        // here must change there too.
        val healthTvTitle: TextView = findViewById(R.id.health_tv_title)
        healthTvTitle.setText(SAKIUtils.getLocalLanguage("V7M0U8"))
        val tvApplyDate: TextView = findViewById(R.id.tv_apply_date)
        tvApplyDate.setText(SAKIUtils.getLocalLanguage("DL9AR9"))
        val tvApplyCurrentStatus: TextView = findViewById(R.id.tv_apply_current_status)
        tvApplyCurrentStatus.setText(SAKIUtils.getLocalLanguage("8FB574"))
        val tvApplyTemperature: TextView = findViewById(R.id.tv_apply_temperature)
        tvApplyTemperature.setText(SAKIUtils.getLocalLanguage("H8F9J7"))
        val tvApplyHasOther: TextView = findViewById(R.id.tv_apply_has_other)
        tvApplyHasOther.setText(SAKIUtils.getLocalLanguage("XFFHLN"))
        val tvApplyOtherStatus: TextView = findViewById(R.id.tv_apply_other_status)
        tvApplyOtherStatus.setText(SAKIUtils.getLocalLanguage("40SGNI"))
        val tvApplyLocation: TextView = findViewById(R.id.tv_apply_location)
        tvApplyLocation.setText(SAKIUtils.getLocalLanguage("1OMYV1"))
        val tvApplyDes: TextView = findViewById(R.id.tv_apply_des)
        tvApplyDes.setText(SAKIUtils.getLocalLanguage("G3YVR7"))
        val healthTvSubmit: TextView = findViewById(R.id.health_tv_submit)
        healthTvSubmit.setText(SAKIUtils.getLocalLanguage("W9HC89"))
        val healthTvCurrentStatus: ScrollEditText = findViewById(R.id.health_tv_current_status)
        healthTvCurrentStatus.setHint(SAKIUtils.getLocalLanguage("7ZQSCX"))
        val healthTvTemperature: EditText = findViewById(R.id.health_tv_temperature)
        healthTvTemperature.setHint(SAKIUtils.getLocalLanguage("J9LNNB"))
        val healthTvOtherStatus: ScrollEditText = findViewById(R.id.health_tv_other_status)
        healthTvOtherStatus.setHint(SAKIUtils.getLocalLanguage("Y3BSYX"))
        val healthTvHasOther: TextView = findViewById(R.id.health_tv_has_other)
        // The has-other and location fields start with placeholder text instead of a hint, and
        // that text keeps submit disabled until the fields are really filled.
        healthTvHasOther.setText(SAKIUtils.getLocalLanguage("7S7D10"))
        val healtgTvLocation: TextView = findViewById(R.id.health_tv_location)
        healtgTvLocation.setText(SAKIUtils.getLocalLanguage("OZWPEZ"))
        val healthTvDes: ScrollEditText = findViewById(R.id.health_tv_des)
        healthTvDes.setHint(SAKIUtils.getLocalLanguage("I1JO9M"))
        val c: Calendar = Calendar.getInstance()
        val year: Int = c.get(Calendar.YEAR)
        val month: Int = c.get(Calendar.MONTH) + 1 //获取到的月份是从0开始计数
        val day: Int = c.get(Calendar.DAY_OF_MONTH)
        val mTvDate: TextView = findViewById(R.id.health_tv_date)
        // The date is joined from Ints without padding, so the third day of the ninth month ends
        // in "/9/3"; initSubmit turns the slashes into dashes before parsing.
        mTvDate.setText("" + year + "/" + month + "/" + day)
        findViewById<TextView>(R.id.health_tv_date).setTextColor(ContextCompat.getColor(this@HealthReportActivity, R.color.color_little_title));
        // Each edit of the current status rechecks whether submit can be enabled.
        findViewById<ScrollEditText>(R.id.health_tv_current_status).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                setBtnEnable()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        // Allows up to two digits, an optional point and up to two decimals, and the empty string
        // matches too; for example "36.5" passes and "365" does not.
        val mPattern: Pattern = Pattern.compile("^[0-9]{0,2}+(\\.[0-9]{0,2})?$")
        findViewById<EditText>(R.id.health_tv_temperature).addTextChangedListener(object : TextWatcher {
            // Rejected input is trimmed by deleting its last character, which fires this watcher
            // again, so extra characters are removed one at a time until the text matches; "365"
            // becomes "36".
            override fun afterTextChanged(s: Editable) {
                val editable: Editable = findViewById<EditText>(R.id.health_tv_temperature).text
                var str: String = s.toString()
                if (TextUtils.isEmpty(str)) {
                    setBtnEnable()
                } else if (str == ".") {
                    editable.insert(0, "0")
                    return
                } else {
                    val m: Matcher = mPattern.matcher(str)
                    if (!m.matches() && editable.length > 0) {
                        editable.delete(editable.length - 1, editable.length)
                        return
                    }
                    setBtnEnable()
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        // On the keyboard's Done action, the field drops focus and the keyboard hides; returning
        // false leaves the event unconsumed.
        findViewById<EditText>(R.id.health_tv_temperature).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                Log.e("focus", "" + actionId);
                if (actionId.equals(EditorInfo.IME_ACTION_DONE)) {
                    findViewById<EditText>(R.id.health_tv_temperature).clearFocus();
                    inputMethodManager!!.hideSoftInputFromWindow(findViewById<EditText>(R.id.health_tv_temperature).getWindowToken(), 0)
                    //隐藏键盘
                }
                return false
            }

        })
        // When the field loses focus, its number is rewritten with four decimals. The watcher
        // above then trims the extra digits back to two, so "36.5" ends as "36.50" and "36" as
        // "36.00".
        findViewById<EditText>(R.id.health_tv_temperature).setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    if (findViewById<EditText>(R.id.health_tv_temperature) != null) {
                        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.health_tv_temperature).text.toString())) {
                            findViewById<EditText>(R.id.health_tv_temperature).setText(BigDecimal(findViewById<EditText>(R.id.health_tv_temperature).text?.toString()).setScale(4).toString())
                        }
                    }
                }
            }

        })
        // initLocation only configures the client and asks for permission; the fix itself is
        // started by the permission result, onStart or onResume.
        initLocation()
        // Runs once with the initial texts, where the has-other and location placeholders leave
        // submit disabled.
        setBtnEnable()
    }

    /**
     * Submit is enabled only when date, current status, temperature, has-other and location are
     * all non-empty and differ from their hint or placeholder texts. The location must differ from
     * both the OZWPEZ text it starts with and the OC1FFY text shown on denial or failure. Other-status and
     * description are not required.
     */
    private fun setBtnEnable() {
        val date: TextView = findViewById<TextView>(R.id.health_tv_date)
        if (!TextUtils.isEmpty(date.text.toString())) {
            val status: ScrollEditText = findViewById<ScrollEditText>(R.id.health_tv_current_status)
            if (!TextUtils.isEmpty(status.text.toString())) {
                if (SAKIUtils.getLocalLanguage("7ZQSCX") != findViewById<ScrollEditText>(R.id.health_tv_current_status).text.toString()) {
                    val tempe: EditText = findViewById<EditText>(R.id.health_tv_temperature)
                    if (!TextUtils.isEmpty(tempe.text.toString())) {
                        if (SAKIUtils.getLocalLanguage("J9LNNB") != findViewById<EditText>(R.id.health_tv_temperature).text.toString()) {
                            val isOther: TextView = findViewById<TextView>(R.id.health_tv_has_other)
                            if (!TextUtils.isEmpty(isOther.text.toString())) {
                                if (SAKIUtils.getLocalLanguage("7S7D10") != findViewById<TextView>(R.id.health_tv_has_other).text.toString()) {
                                    val location: TextView = findViewById<TextView>(R.id.health_tv_location)
                                    if (!TextUtils.isEmpty(location.text.toString())) {
                                        if (SAKIUtils.getLocalLanguage("OZWPEZ") != findViewById<TextView>(R.id.health_tv_location).text.toString()) {
                                            if (SAKIUtils.getLocalLanguage("OC1FFY") != findViewById<TextView>(R.id.health_tv_location).text.toString()) {
                                                // All checks passed, so submit is enabled and given
                                                // the active style.
                                                findViewById<TextView>(R.id.health_tv_submit).isEnabled = true
                                                findViewById<TextView>(R.id.health_tv_submit).setBackgroundResource(R.drawable.bg_btn_rectangle_login)
                                                findViewById<TextView>(R.id.health_tv_submit).setTextColor(ContextCompat.getColor(this@HealthReportActivity, R.color.white))
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any check above fails, so every failing path leaves submit disabled with
        // the grey style.
        findViewById<TextView>(R.id.health_tv_submit).isEnabled = false
        findViewById<TextView>(R.id.health_tv_submit).setBackgroundResource(R.drawable.bg_btn_rectangle_submit_grey)
        findViewById<TextView>(R.id.health_tv_submit).setTextColor(ContextCompat.getColor(this@HealthReportActivity, R.color.color_tv_edit_info))

    }

    /**
     * Explains why location is unavailable. Outside taps cannot close the dialog; confirm opens
     * the app's system settings page and cancel only dismisses.
     */
    private fun initTipDialog(content: String) {
        val dialog: CustomDialog = CustomDialog(this@HealthReportActivity, R.style.customDialog,
                R.layout.dialog_delete_leave_group)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val mTvTips: TextView = dialog.findViewById(R.id.dialog_tv_tips)
        mTvTips.setText(content)
        val mTvCancel: TextView = dialog.findViewById(R.id.dialog_delete_group_cancel)
        val mTvLine: View = dialog.findViewById(R.id.dialog_line)
        val mTvConfirm: TextView = dialog.findViewById(R.id.dialog_delete_group_confirm)
        mTvConfirm.setText(SAKIUtils.getLocalLanguage("O95MIP"))
        mTvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"))
        mTvConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                startAppSettings()
            }

        })
        mTvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
    }

    private fun startAppSettings() {
        // Opens the system details page for this app's package, where permissions can be granted
        // by hand.
        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.setData(Uri.parse("package:" + getPackageName()))
        startActivity(intent)

    }

    /**
     * Created in initLocation and released in onDestroy. The permission result, onStart and
     * onResume start it, and onPause and initData stop it.
     */
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private fun initLocation() {
        geocoderSearch = GeocodeSearch(this)
        mLocationClient = AMapLocationClient(this)
        mLocationOption = AMapLocationClientOption()
        // Asks for address text with the fix and for a single, latest fix, so each startLocation
        // gives a one-shot result.
        mLocationOption?.setNeedAddress(true)
        mLocationOption?.setOnceLocation(true)
        mLocationOption?.setOnceLocationLatest(true)
        mLocationClient?.setLocationListener(this)
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        //给定位客户端对象设置定位参数
        mLocationClient?.setLocationOption(mLocationOption)
        // This second permission request is tagged REQ_LOCATION; its result starts the location
        // client when fine location is granted and flag is still true.
        ActivityCompat.requestPermissions(
                this@HealthReportActivity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION), REQ_LOCATION
        )
    }

    /**
     * Error code 0 marks a good fix, whose coordinates are saved for submission while a
     * reverse-geocode query with radius 200 is sent at once. A null or failed fix puts OC1FFY in
     * the field, which disables submit and makes a tap on the field show the settings dialog.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
            latitute = aMapLocation.getLatitude().toString()
            lontitute = aMapLocation.getLongitude().toString()
            latLonPoint = LatLonPoint(latitute!!.toDouble(), lontitute!!.toDouble())
            val query: RegeocodeQuery = RegeocodeQuery(latLonPoint, 200F, "autonavi")
            geocoderSearch?.getFromLocationAsyn(query)

            // When the fix already carries an address or POI name, the address is shown directly.
            if (!TextUtils.isEmpty(aMapLocation.poiName) ||
                    !TextUtils.isEmpty(aMapLocation.address)) {
                val address: String? = aMapLocation.address
                findViewById<TextView>(R.id.health_tv_location).setText(address)
                findViewById<TextView>(R.id.health_tv_location).setTextColor(ContextCompat.getColor(this@HealthReportActivity, R.color.color_little_title));
                setBtnEnable()
            } else {
                // When the fix has neither, the reverse geocode supplies the text; only result
                // code 1000 with a non-null formatted address updates the field.
                geocoderSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                        if (rCode == 1000) {
                            if (result != null && result.getRegeocodeAddress() != null
                                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                                val addressName: String =
                                        result.getRegeocodeAddress().getFormatAddress()
                                findViewById<TextView>(R.id.health_tv_location).setText(addressName)
                                findViewById<TextView>(R.id.health_tv_location).setTextColor(ContextCompat.getColor(this@HealthReportActivity, R.color.color_little_title));
                                setBtnEnable()
                            }
                        }
                    }

                    override fun onGeocodeSearched(geocodeResult: GeocodeResult, rCode: Int) {

                    }
                })
            }
            // Runs on every good fix after the branch above, so the field ends up holding
            // aMapLocation.address. When address and POI name were both empty, the field is blank
            // and submit stays disabled until the geocode listener writes the formatted address.
            findViewById<TextView>(R.id.health_tv_location).setText(aMapLocation.address)
            findViewById<TextView>(R.id.health_tv_location).setTextColor(ContextCompat.getColor(this@HealthReportActivity, R.color.color_little_title));
            setBtnEnable()

        } else {
            findViewById<TextView>(R.id.health_tv_location).setText(SAKIUtils.getLocalLanguage("OC1FFY"))
            findViewById<TextView>(R.id.health_tv_location).setTextColor(ContextCompat.getColor(this@HealthReportActivity, R.color.color_little_title));
            setBtnEnable()
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        when (requestCode) {
            // Only the first result, the fine-location grant, is checked. A false flag means an
            // address was already chosen by hand, so no new fix is started over it.
            REQ_LOCATION -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (flag) {
                    mLocationClient?.startLocation()
                }
            } else {
                // Denial puts OC1FFY in the field, which keeps submit disabled and routes a tap on
                // the field to the settings dialog.
                findViewById<TextView>(R.id.health_tv_location).setText(SAKIUtils.getLocalLanguage("OC1FFY"))
                findViewById<TextView>(R.id.health_tv_location).setTextColor(ContextCompat.getColor(this@HealthReportActivity, R.color.color_little_title));
                setBtnEnable()
                //权限被用户拒绝了
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Starts true and is set false only by initData; after that, onStart, onResume and the
     * permission result no longer start location.
     */
    private var flag: Boolean = true
    /**
     * EventBus handler for an address chosen by hand. It stops the location client so a new fix
     * does not replace the chosen address, and it stores the event's coordinates for submission
     * only when address_detail is non-null; otherwise the field shows OC1FFY.
     */
    @Subscribe
    fun initData(event: OutsideAddressEvent) {
        flag = false
        Log.e("eee", "eee")
        mLocationClient?.stopLocation()
        if (event.address_detail != null) {
            findViewById<TextView>(R.id.health_tv_location).setText(event.address_detail)
            findViewById<TextView>(R.id.health_tv_location).setTextColor(ContextCompat.getColor(this@HealthReportActivity, R.color.color_little_title));
            lontitute = event.lontitude.toString()
            latitute = event.latitude.toString()
            setBtnEnable()
        } else {
            findViewById<TextView>(R.id.health_tv_location).setText(SAKIUtils.getLocalLanguage("OC1FFY"))
            findViewById<TextView>(R.id.health_tv_location).setTextColor(ContextCompat.getColor(this@HealthReportActivity, R.color.color_little_title));
            setBtnEnable()
        }

    }

    /**
     * The toolbar back button finishes, the date and has-other fields open pickers, and submit
     * posts the report.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.mellevel.bipolite.online.R.id.toolbar_iv_cancel -> {
                this.finish()
            }
            com.mellevel.bipolite.online.R.id.health_tv_date -> {
                initDateDialog()
            }
            com.mellevel.bipolite.online.R.id.health_tv_has_other -> {
                initHasOtherDialog()
            }
            com.mellevel.bipolite.online.R.id.health_tv_location -> {
                // In the OC1FFY state the location is unusable, so a tap offers the settings
                // dialog instead of the address chooser.
                if (SAKIUtils.getLocalLanguage("OC1FFY") == findViewById<TextView>(R.id.health_tv_location).text.toString()) {
                    initTipDialog(SAKIUtils.getLocalLanguage("WEEIL2"));
                } else {
                    // Opens OutsideAddressActivity with the extra type "health" so an address can
                    // be chosen by hand.
                    val intent: Intent = Intent()
                    intent.setClass(this@HealthReportActivity, OutsideAddressActivity::class.java)
                    val bundle: Bundle = Bundle()
                    bundle.putString("type", "health")
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            com.mellevel.bipolite.online.R.id.health_tv_submit -> {
                initSubmit()
            }
        }
    }

    /**
     * The picker is limited to years 1950 through 2100 and preselects today. A picked date is
     * written as year, month and day joined by slashes, the form initSubmit expects.
     */
    private fun initDateDialog() {
        val picker: DatePicker = DatePicker(this@HealthReportActivity)
        picker.setCanceledOnTouchOutside(true)
        picker.setUseWeight(true)
        picker.setTopPadding(ConvertUtils.toPx(this@HealthReportActivity, 10f))
        picker.setRangeEnd(2100, 1, 1)
        picker.setRangeStart(1950, 1, 1)
        val c: Calendar = Calendar.getInstance()
        val year: Int = c.get(Calendar.YEAR)
        val month: Int = c.get(Calendar.MONTH) + 1 //获取到的月份是从0开始计数
        val day: Int = c.get(Calendar.DAY_OF_MONTH)
        picker.setSelectedItem(year, month, day)
        picker.setResetWhileWheel(false)
        picker.setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
            override fun onDatePicked(year: String?, month: String?, day: String?) {
                val mTvDate: TextView = findViewById(R.id.health_tv_date)
                mTvDate.setText("" + year + "/" + month + "/" + day)
                findViewById<TextView>(R.id.health_tv_date).setTextColor(ContextCompat.getColor(this@HealthReportActivity, R.color.color_little_title));
                setBtnEnable()
            }

        })
        // While the wheels turn, the title previews the current selection joined by dashes.
        picker.setOnWheelListener(object : DatePicker.OnWheelListener {
            override fun onYearWheeled(index: Int, year: String) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay())
            }

            override fun onMonthWheeled(index: Int, month: String) {
                picker.setTitleText(picker.getSelectedYear().toString() + "-" + month + "-" + picker.getSelectedDay())
            }

            override fun onDayWheeled(index: Int, day: String) {
                picker.setTitleText(picker.getSelectedYear().toString() + "-" + picker.getSelectedMonth() + "-" + day)
            }
        })
        picker.show()
    }

    /**
     * Filled in initView with the two localized options; the has-other picker is skipped while
     * this list is empty.
     */
    private val hasOtherPersons: MutableList<String> = ArrayList()

    /**
     * Preselection follows hasOther: "0" selects index 1, and anything else, including null or
     * empty, selects index 0.
     */
    private fun initHasOtherDialog() {
        if (hasOtherPersons.size == 0) {
            return;
        }
        val picker: OptionPicker = OptionPicker(this, hasOtherPersons);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0f)
        picker.setShadowColor(ContextCompat.getColor(this@HealthReportActivity, R.color.line_color), 40)
        try {
            if (StringUtils.isEmpty(hasOther)) {
                picker.setSelectedIndex(0)
            } else {
                var select = 0
                if (hasOther.equals("0")) {
                    select = 1
                }
                picker.setSelectedIndex(select)
            }
        } catch (e: Exception) {

        }
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(WindowManager.LayoutParams.MATCH_PARENT)
        picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener {
            // The choice is decided by comparing the item text with the I45P8T string. A match
            // sets "1" and shows the other-status row; anything else sets "0" and hides it.
            override fun onOptionPicked(index: Int, item: String) {
                if (hasOtherPersons.get(index).equals(SAKIUtils.getLocalLanguage("I45P8T"))) {
                    hasOther = "1"
                    findViewById<LinearLayout>(R.id.health_ll_other_status).setVisibility(View.VISIBLE)
                } else {
                    hasOther = "0"
                    findViewById<LinearLayout>(R.id.health_ll_other_status).setVisibility(View.GONE)
                }
                findViewById<TextView>(R.id.health_tv_has_other).setText(hasOtherPersons.get(index))
                findViewById<TextView>(R.id.health_tv_has_other).setTextColor(ContextCompat.getColor(this@HealthReportActivity, R.color.color_little_title));
                setBtnEnable()
            }

        });
        picker.show();
    }

    /**
     * Gathers the fields into a HealthReportRequestBody, serialises it with Gson and posts it as
     * application/json, with the response going through a ProgressSubscriber that wraps
     * subscriber.
     */
    private fun initSubmit() {
        val employeeId = ACache.get(this).getAsString("employee_id")

        // The slash-joined date becomes dash-joined with " 00:00:00" appended, and the report
        // sends the result of TimeUtils.string2Milliseconds on that text as a string.
        val date: String = TimeUtils.string2Milliseconds(findViewById<TextView>(R.id.health_tv_date).text.toString().replace("/", "-") + " 00:00:00").toString()
        // Relies on submit being enabled only after the has-other text leaves its 7S7D10
        // placeholder; only the picker changes that text, and the picker always sets hasOther
        // first.
        val hasOther: String = this.hasOther!!
        // Other-status and description are sent as empty strings when their text equals the string
        // for their hint key.
        val otherStatus: String = if (SAKIUtils.getLocalLanguage("Y3BSYX").equals(findViewById<ScrollEditText>(R.id.health_tv_other_status).text.toString())) {
            ""
        } else {
            findViewById<ScrollEditText>(R.id.health_tv_other_status).text.toString()
        }
        val nowStatus: String = findViewById<ScrollEditText>(R.id.health_tv_current_status).text.toString()
        val health_location: String = findViewById<TextView>(R.id.health_tv_location).text.toString()
        val health_des: String = if (SAKIUtils.getLocalLanguage("I1JO9M").equals(findViewById<ScrollEditText>(R.id.health_tv_des).text.toString())) {
            ""
        } else {
            findViewById<ScrollEditText>(R.id.health_tv_des).text.toString()
        }
        val temperat: String = findViewById<EditText>(R.id.health_tv_temperature).text.toString()
        // The coordinates come from the last good fix or OutsideAddressEvent; the location text
        // alone does not set them.
        val lan: String = latitute!!
        val lon: String = lontitute!!
        val healthReportRequestBody: HealthReportRequestBody = HealthReportRequestBody(employeeId, otherStatus, hasOther, nowStatus, lan, lon, health_location, health_des, date, temperat)
        val jsonStr: String = Gson().toJson(healthReportRequestBody)
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr)
        HomeDataHttpRequest.getInstance(MyApp.getApp().applicationContext).postHealthReport(ProgressSubscriber<Any>(subscriber, this@HealthReportActivity), requestBody)

    }

    /**
     * On a press, a focused EditText loses focus and the keyboard hides if the touch lands outside
     * that field, and the press is then dispatched as usual. Other events go to the window first
     * and fall back to onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            var imm: InputMethodManager
            val v: View? = this.getCurrentFocus()
            if (this.isShouldHideInput(v, ev)) {
                imm = getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v!!.getWindowToken(), 0)
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        if (window.superDispatchTouchEvent(ev)) {

            return true
        }
        return onTouchEvent(ev)
    }

    /**
     * Compares the touch with the field's window position, where a touch on the edge counts as
     * outside; for a field at left 40 and width 200, a touch at x 250 is outside. When outside,
     * setFocusable(false) drops focus and setFocusableInTouchMode(true) makes the field focusable
     * again for the next tap.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && (v is EditText)) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            if (event.x <= left || event.x >= right || event.y <= top || event.y >= bottom) {
                v.setFocusable(false);
                v.setFocusableInTouchMode(true);
                return true
            } else {
                // 点击的是输入框区域，保留点击EditText的事件
                return false
            }
        }
        return false
    }

    /**
     * Releases the AMap client created in initLocation.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.onDestroy()
    }

    /**
     * Restarts a fix when the screen comes back to the foreground, but only while flag is true and
     * location permission is held.
     */
    override fun onStart() {
        super.onStart()
        Log.e("eee", "eee1start" + flag)
        if (flag) {
            if (AndPermission.hasPermissions(this, Permission.Group.LOCATION)) {
                if (mLocationClient != null) {
                    if (!mLocationClient!!.isStarted()) {
                        mLocationClient!!.startLocation()
                    }

                }
            }
        }
    }

    /**
     * Does the same restart without the permission check. Because onPause stops the client, each
     * return to the foreground can replace the field with a fresh fix until an address is chosen
     * by hand.
     */
    override fun onResume() {
        super.onResume()
        Log.e("eee", "eee1resume" + flag)
        if (flag) {
            if (mLocationClient != null) {
                if (!mLocationClient!!.isStarted()) {
                    mLocationClient!!.startLocation()
                }
            }
        }
    }


    /**
     * Stops fixes while the screen is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        mLocationClient?.stopLocation()
    }

}
