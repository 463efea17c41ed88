/*
 * Shows the "mine" page: a profile header with the user's name and round avatar, and a menu of
 * localized entries that open settings, company switching, about, the help manual, the personal
 * info screen or a chat share. The view setup reads the cached company id and creates the chat
 * API, and both are used later by the profile requests and by sharing. loadData and the EventBus
 * handler onRefresh each fetch the brief profile for that company and keep it in data. The info
 * screen is opened with values from data. onRefresh also writes the profile fields to ACache and
 * EagleEyes.
 */
package com.mellevel.bipolite.kotlin

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.personal.PersonalShowActivity
import com.mellevel.bipolite.activity.quick_in.UserManualActivity
import com.mellevel.bipolite.activity.setting.AboutActivity
import com.mellevel.bipolite.activity.setting.SettingActivity
import com.mellevel.bipolite.activity.setting.SwitchActivity
import com.mellevel.bipolite.eagleeyes.EagleEyes
import com.mellevel.bipolite.event.SaveResultEvent
import com.mellevel.bipolite.fragment.base.BaseLazyFragment
import com.mellevel.bipolite.http.service.HomeDataHttpRequest
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.mellevel.data.entity.home.BriefProfileEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MineFragment : BaseLazyFragment(), View.OnClickListener {

    /**
     * Latest brief profile from loadData or onRefresh. It stays null until the first response
     * arrives, and initIntent then passes empty strings for the info screen's extras.
     */
    private var data: BriefProfileEntity? = null
    /**
     * Created in onCreateView and dereferenced with !! in wechatShare, so sharing depends on the
     * view having been created first.
     */
    private var iwxapi: IWXAPI? = null
    /**
     * Read from ACache each time the view is created. It is sent with both profile requests and
     * passed to EagleEyes in onRefresh.
     */
    private var companyId: String? = null

    companion object {
        /**
         * Arguments are an empty Bundle, so the fragment takes nothing from its caller.
         */
        fun newInstance(): MineFragment {
            val args = Bundle()
            val fragment = MineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun refreshData() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var v = inflater.inflate(R.layout.fragment_mine, container, false)
        // Registration is tied to the view lifecycle and matched by the unregister in
        // onDestroyView. EventBus rejects registering the same subscriber twice, so these two
        // calls must stay paired.
        EventBus.getDefault().register(this)
        iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true)
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id")
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each label is looked up by key through SAKIUtils.getLocalLanguage. main_right_edit_info
        // gets a label here but no click listener below.
        getView()!!.findViewById<TextView>(R.id.main_right_setting).text = SAKIUtils.getLocalLanguage("UM371Y")
        getView()!!.findViewById<TextView>(R.id.main_right_switch_company).text = SAKIUtils.getLocalLanguage("MSOGXE")
        getView()!!.findViewById<TextView>(R.id.main_right_about).text = SAKIUtils.getLocalLanguage("MPUSWJ")
        getView()!!.findViewById<TextView>(R.id.main_right_share).text = SAKIUtils.getLocalLanguage("EPMPSB")
        getView()!!.findViewById<TextView>(R.id.main_right_help).text = SAKIUtils.getLocalLanguage("2I2LP5")
        getView()!!.findViewById<TextView>(R.id.main_right_edit_info).text = SAKIUtils.getLocalLanguage("75QRGL")
        // The fragment is the single listener for every entry, and onClick tells them apart by
        // view id.
        getView()!!.findViewById<TextView>(R.id.main_right_setting).setOnClickListener(this)
        getView()!!.findViewById<TextView>(R.id.main_right_switch_company).setOnClickListener(this)
        getView()!!.findViewById<TextView>(R.id.main_right_about).setOnClickListener(this)
        getView()!!.findViewById<TextView>(R.id.main_right_share).setOnClickListener(this)
        getView()!!.findViewById<TextView>(R.id.main_right_help).setOnClickListener(this)
        getView()!!.findViewById<LinearLayout>(R.id.ll_user_avatar).setOnClickListener(this)
    }

    override fun loadData() {
        // On success the response is stored in data, the name is shown, and the avatar is loaded
        // through Glide. Glide caches all sizes on disk, first shows a half-size thumbnail (0.5f),
        // crops it to a circle and falls back to the placeholder on error.
        HomeDataHttpRequest.getInstance(MyApp.getApp())
                .getBriefProfile(ServiceProgressSubscriber(object : PageDataSubscriberOnNext<BriefProfileEntity> {
                    override fun onNext(brief: BriefProfileEntity) {
                        data = brief
                        getView()!!.findViewById<TextView>(R.id.main_right_tv_username).text = brief.displayName
                        // 使用Glide
                        Glide.with(activity).load(brief.avatar)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)//做缓存
                                .centerCrop()
                                .dontAnimate()
                                .thumbnail(0.5f)
                                .transform(GlideCircleTransform(activity))
                                .placeholder(R.drawable.com_user_avatar_place)
                                .error(R.drawable.com_user_avatar_place)
                                .into(getView()!!.findViewById<CircleImageView>(R.id.main_right_avatar))
                    }
                }, activity),
                        companyId)
    }

    /**
     * Five ids open screens through initIntent by a type string. The share entry calls wechatShare
     * directly instead.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_user_avatar -> initIntent("info")
            R.id.main_right_setting -> initIntent("setting")
            R.id.main_right_switch_company -> initIntent("switch")
            R.id.main_right_about -> initIntent("about")
            R.id.main_right_help -> initIntent("help")
            R.id.main_right_share -> wechatShare()
        }
    }

    /**
     * Builds a webpage message with a localized title, a description and the app icon as
     * thumbnail, then sends it through iwxapi.
     */
    private fun wechatShare() {
        val webpage = WXWebpageObject()
        // The link is chosen by the cached language code: "en" or "EN" selects the English page,
        // "zh" or "ZH" the default page, and an empty value also gives the default page.
        var language = ACache.get(MyApp.getApp()).getAsString("current_language")
        if (!TextUtils.isEmpty(language)) {
            when (language) {
                "en", "EN" -> webpage.webpageUrl = "https://download.example/download/index_en.html?utm_source=android"
                "zh", "ZH" -> webpage.webpageUrl = "https://download.example/download/index.html?utm_source=android"
            }
        } else webpage.webpageUrl = "https://download.example/download/index.html?utm_source=android"
        val msg = WXMediaMessage(webpage)
        msg.title = "Workio," + SAKIUtils.getLocalLanguage("OT8W4A")
        msg.description = SAKIUtils.getLocalLanguage("1GQATO")

        val thumb = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon_online)
        msg.setThumbImage(thumb)

        val req = SendMessageToWX.Req()
        // The current time in milliseconds, as a string, serves as the request's transaction id.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        // WXSceneSession sends the link to a single chat conversation.
        req.scene = SendMessageToWX.Req.WXSceneSession
        iwxapi!!.sendReq(req)

    }

    /**
     * Maps a type string from onClick to the target activity. Only "info" adds extras.
     */
    private fun initIntent(type: String) {
        val intent = Intent()
        when (type) {
            "info" -> {
                intent.setClass(activity!!, PersonalShowActivity::class.java)
                val b = Bundle()
                b.putString("personal", "personal")
                // A missing profile or a null field becomes "", so the receiving activity never
                // reads a null string for these keys.
                b.putString("employeeId", if (data?.employee_id == null) "" else data?.employee_id)
                b.putString("employeeName", if (data?.displayName == null) "" else data?.displayName)
                b.putString("avatar", if (data?.avatar == null) "" else data?.avatar)
                b.putBoolean("isAdmin", false)
                intent.putExtras(b)
            }
            "setting" -> intent.setClass(activity!!, SettingActivity::class.java)
            "switch" -> intent.setClass(activity!!, SwitchActivity::class.java)
            "about" -> intent.setClass(activity!!, AboutActivity::class.java)
            "help" -> intent.setClass(activity!!, UserManualActivity::class.java)
        }
        // The intent has a target class only for the five types handled above, and onClick passes
        // only those.
        activity!!.startActivity(intent)
    }

    /**
     * Runs for every SaveResultEvent posted to the default bus. It fetches the profile again, and
     * unlike loadData it also writes the profile to the cache and to EagleEyes.
     */
    @Subscribe
    fun onRefresh(event: SaveResultEvent) {
        HomeDataHttpRequest.getInstance(MyApp.getApp())
                .getBriefProfile(ServiceProgressSubscriber(object : PageDataSubscriberOnNext<BriefProfileEntity> {
                    override fun onNext(subData: BriefProfileEntity) {
                        data = subData
                        // An empty or null displayName is shown as "".
                        getView()!!.findViewById<TextView>(R.id.main_right_tv_username).text = if (TextUtils.isEmpty(subData.displayName)) "" else subData.displayName
                        MyApp.getApp().applicationContext.let {
                            // employee_id, display_name and user_name are taken from the profile;
                            // user_name holds the mobile number.
                            ACache.get(it).put("employee_id", subData.employee_id)
                            ACache.get(it).put("display_name", subData.displayName)
                            ACache.get(it).put("user_name", subData.mobile)
                            EagleEyes.setEmployeeId(subData.employee_id)
                            EagleEyes.setUserName(subData.displayName)
                            EagleEyes.setCompanyId(companyId)
                        }
                        // areaCode is written only when present, so a previously cached value is
                        // kept when the response has none.
                        if (subData.areaCode != null) {
                            ACache.get(MyApp.getApp()).put("areaCode", subData.areaCode)//有国际电话
                        }
                        // Same avatar loading chain as in loadData, with activity forced non-null
                        // here.
                        Glide.with(activity!!).load(subData.avatar)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)//做缓存
                                .centerCrop()
                                .dontAnimate()
                                .thumbnail(0.5f)
                                .transform(GlideCircleTransform(activity!!))
                                .placeholder(R.drawable.com_user_avatar_place)
                                .error(R.drawable.com_user_avatar_place)
                                .into(getView()!!.findViewById<CircleImageView>(R.id.main_right_avatar))
                    }
                }, activity!!), companyId)
    }

}
