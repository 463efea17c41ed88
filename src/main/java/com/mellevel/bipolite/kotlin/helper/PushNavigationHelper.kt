/*
 * Routes a push notification's payload to the screen it refers to. The payload is a string map
 * with keys such as "service", "type" and "operationType", plus an "info" entry holding a JSON
 * object. navigate applies its checks in order: the app must be alive, a login token must be
 * cached and the payload's company must match the cached one. Each failed check sends the user to
 * the launcher, the login screen or a company chooser instead. The launcher and the chooser
 * receive a copy of the map under PUSH_EXTRA, the extra that passPushExtra and navigateByPushExtra
 * read. Once every check passes, navigateDo dispatches on "type" to a helper that builds an
 * Intent, passes it through fixIntent and starts it.
 */
package com.mellevel.bipolite.kotlin.helper

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.alibaba.fastjson.JSON
import com.alibaba.sdk.android.push.AndroidPopupActivity
import com.mellevel.bipolite.activity.addressbook.AddressBookDetailActivity
import com.mellevel.bipolite.activity.attendance.OvertimeCheckActivity
import com.mellevel.bipolite.activity.calendar.CalendarActivity
import com.mellevel.bipolite.activity.leave.LeaveCheckActivity
import com.mellevel.bipolite.activity.out_going.OutGoingCheckActivity
import com.mellevel.bipolite.activity.payslip.SetPaySlipPasswordActivity
import com.mellevel.bipolite.activity.personal.PersonalShowActivity
import com.mellevel.bipolite.activity.quick_in.AmendCheckActivity
import com.mellevel.bipolite.activity.quick_in.HrActivity
import com.mellevel.bipolite.activity.quick_in.LeaderActivity
import com.mellevel.bipolite.activity.quick_in.NoticeDetailActivity
import com.mellevel.bipolite.activity.quick_in.NoticeNotExistActivity
import com.mellevel.bipolite.activity.quick_in.WebViewActivity
import com.mellevel.bipolite.activity.quick_in.claim.ClaimApplyDetailActivity
import com.mellevel.bipolite.activity.quick_in.dimission.DimissionCheckActivity
import com.mellevel.bipolite.activity.quick_in.servermanagement.ServerManagementListActivity
import com.mellevel.bipolite.activity.setting.MainActivity
import com.mellevel.bipolite.activity.setting.ScheduleDetailActivity
import com.mellevel.bipolite.activity.setting.WelcomeActivity
import com.mellevel.bipolite.dialog.NoticeChooseCompanyDialogActivity
import com.mellevel.bipolite.entity.todo.TodoVo
import com.mellevel.bipolite.event.claim.ClaimDetailEvent
import com.mellevel.bipolite.flutter.LoginFlutterActivity
import com.mellevel.bipolite.http.service.HomeDataHttpRequest
import com.mellevel.bipolite.kotlin.MainBottomBarActivity
import com.mellevel.bipolite.kotlin.view.important.ImportantDateNoticeActivity
import com.mellevel.bipolite.kotlin.view.schedule.myschedule.MyScheduleActivity
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.AppUtils
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.utils.ToastUtil
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.mellevel.data.entity.home.AnnouncementDetailEntity
import com.google.gson.Gson

import java.util.LinkedHashMap

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

object PushNavigationHelper {

    /**
     * Intent extra key under which the whole payload travels; navigateLauncher and
     * navigateSwitchCompany store it as a LinkedHashMap, which is Serializable.
     */
    private const val EXTRA = "PUSH_EXTRA"
    /**
     * Boolean extra key; setPendingEmployeeId only ever writes true, and an intent without it
     * reads back false in isPendingEmployeeId.
     */
    private const val EXTRA_PENDING_EMPLOYEE_ID = "PUSH_PENDING_EMPLOYEE_ID"

    /**
     * Copies the payload extra from an incoming intent onto the next one, so callers can pass
     * their own intent unconditionally: a null source or one without the extra leaves newIntent
     * untouched.
     */
    @JvmStatic
    fun passPushExtra(newIntent: Intent, args : Intent?) {
        if (args==null)
            return
        if (!args.hasExtra(EXTRA))
            return
        newIntent.putExtra(EXTRA, args.getSerializableExtra(EXTRA))
    }

    @JvmStatic
    fun setPendingEmployeeId(newIntent: Intent) {
        newIntent.putExtra(EXTRA_PENDING_EMPLOYEE_ID, true)
    }

    @JvmStatic
    fun isPendingEmployeeId(newIntent: Intent): Boolean {
        return newIntent.getBooleanExtra(EXTRA_PENDING_EMPLOYEE_ID, false)
    }

    @JvmStatic
    fun navigateByPushExtra(context: Activity) {
        // An Activity with no intent, or an intent without the payload extra, is simply not a push
        // launch, so nothing happens.
        val intent = context.intent ?: return
        if (!intent.hasExtra(EXTRA))
            return
        // The stored value must be a Map, as the two writers in this object guarantee; the key and
        // value types are not checked at runtime.
        val map = intent.getSerializableExtra(EXTRA) as Map<String, String>
        navigate(context, map)
    }

    /**
     * The checks are ordered so that each later one can rely on the earlier ones: a cold start
     * goes to the launcher before the token or company is read. Example: info {"coOrgId":"B"} with
     * cached company_id "A" opens the chooser for "B"; an empty or absent coOrgId skips the
     * company check entirely.
     */
    @JvmStatic
    fun navigate(context: Context, extraMap : Map<String, String>) {
        // If App is not running, go to WelcomeActivity
        if (!isAppAlive(context)) {
            navigateLauncher(context, extraMap)
            return
        }

        // If not logged in, go to LoginFlutterActivity
        if (isNotLogin()) {
            navigateLogin(context)
            return
        }

        // Check company
        val info = convertToMap(extraMap["info"])
        val coOrgId = info["coOrgId"] ?: ""
        val companyId = ACache.get(MyApp.getApp()).getAsString("company_id")
        // A cached company_id that is null also differs from a non-empty coOrgId, which likewise
        // leads to the chooser.
        if (coOrgId.isNotEmpty() && coOrgId != companyId) {
            navigateSwitchCompany(context, extraMap, coOrgId)
            return
        }

        navigateDo(context, extraMap, info)
    }

    /**
     * Acts only when service is "APPROVAL"; any other service, or a type matching no branch, ends
     * here without opening any screen. Each comparison puts the literal first, so a null type
     * matches nothing.
     */
    @JvmStatic
    private fun navigateDo(context: Context, extraMap: Map<String, String>, info:Map<String,String>) {

        val type = extraMap["type"]
        if ("APPROVAL" == extraMap["service"]) {
            if ("EJA" == type) {
                navigateScheduleDetail(context, extraMap, info)
            } else if ("AMEND_CLOCKING" == type) {
                navigateAmendClockingDetail(context, extraMap, info)
            } else if ("AMEND_ATTENDANCE" == type) {
                navigateAmendCheckDetail(context, extraMap, info)
            } else if ("OVERTIME" == type) {
                navigateOvertimeCheckDetail(context, extraMap, info)
            } else if ("LEAVE" == type) {
                navigateLeaveCheckDetail(context, extraMap, info)
            } else if ("OUTGOING" == type) {
                navigateOutCheckDetail(context, extraMap, info)
            } else if ("PAYSLIP" == type) {
                navigatePayslipDetail(context)
            } else if ("ONBOARDING" == type) {
                jumpOnBoardingDetail(context, extraMap, info)
            } else if ("ANNOUNCEMENT" == type) {//jump announcement
                jumpAnnouncementDetail(context, extraMap, info)
            } else if ("DIMISSION" == type) {
                navigateDimissionDetail(context, extraMap, info)
            } else if ("SignServiceOn" == type || "SignServiceOff" == type) {//Service Management
                navigateServerManagement(context)
            } else if ("CLAIM" == type) {
                navigateClaimDetail(context,extraMap,info)
            } else if ("SERVICE_MANAGMENT" == type || "COC_OPEN_SERVICE" == type) {
                navigateServiceManagementDetail(context)
            } else if ("ELECTRONICSIGN" == type) {//电子签收邀请
                navigateElectronicSignDetail(context, extraMap, info)
            } else if ("ProbationPeriodExpire" == type) {
                navigatePersonalInfo(context, extraMap, info)
            } else if ("SHIFTSCHEDULING" == type) {
                navigateMySchedule(context)
            } else if ("REMIND" == type) {
                navigateImportantNotice(context, extraMap, info)
            } else if ("RELEASE" == type) {
                navigateMain(context)
            } else if ("TODO" == type) {
                // The flag is set before navigateMain, so it is already true when the main screen
                // is launched; this branch is the only place in this object that sets it.
                MainActivity.ignoreNextRequest = true
                navigateMain(context)
            }
        }
    }

    /**
     * Passes the target company and a copy of the payload to the chooser. The copy is a
     * LinkedHashMap because putExtra needs a Serializable value, which the Map interface does not
     * promise; the copy also keeps insertion order.
     */
    private fun navigateSwitchCompany(context: Context, extraMap: Map<String, String>, companyId: String) {
        val intent = Intent(context, NoticeChooseCompanyDialogActivity::class.java)
        intent.putExtra("companyId", companyId)
        val linkedHashMap = LinkedHashMap<String, String>(extraMap)
        intent.putExtra(EXTRA, linkedHashMap)
        fixIntent(context, intent)
        context.startActivity(intent)
    }

    private fun navigateLauncher(context: Context, extraMap: Map<String, String>) {
        val intent = Intent(context, WelcomeActivity::class.java)
        val linkedHashMap = LinkedHashMap<String, String>(extraMap)
        intent.putExtra(EXTRA, linkedHashMap)
        // NEW_TASK together with CLEAR_TASK makes WelcomeActivity the root of a fresh task,
        // replacing whatever stack was there.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        fixIntent(context, intent)
        context.startActivity(intent)
        // The transition can only be suppressed when the caller is an Activity; from any other
        // context the default animation stays.
        if (context is Activity) {
            context.overridePendingTransition(0, 0)
        }
    }

    /**
     * Clears the task and opens the login route; the payload is not attached, so the
     * notification's target is not carried past login by this method.
     */
    private fun navigateLogin(context: Context) {
        val intent = Intent(context, LoginFlutterActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("initial_route", "login")
        fixIntent(context, intent)
        context.startActivity(intent)
    }

    /**
     * Missing NOTICEID or EVENTID keys are passed on as null extras rather than stopping
     * navigation.
     */
    private fun navigateScheduleDetail(context: Context, extraMap: Map<String, String>, info: Map<String, String>) {
        val intent = Intent(context, ScheduleDetailActivity::class.java)
        intent.putExtra("noticeId", info["NOTICEID"])
        intent.putExtra("ejaId", info["EVENTID"])
        fixIntent(context, intent)
        context.startActivity(intent)
    }

    private fun navigateMain(context: Context) {
        val intent = Intent()
        // MyApp.flagA chooses which of the two main screens is opened.
        if (MyApp.flagA)
            intent.setClass(context, MainActivity::class.java)
        else
            intent.setClass(context, MainBottomBarActivity::class.java)

        // Assigning flags replaces any flags already set, so this must come before fixIntent; in
        // the reverse order NEW_TASK would be wiped out for non-Activity contexts.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        fixIntent(context, intent)
        context.startActivity(intent)
    }

    private fun navigateImportantNotice(context: Context, extraMap: Map<String, String>, info: Map<String, String>) {
        val intent = Intent(context, ImportantDateNoticeActivity::class.java)
        // Every value here is passed on as the raw string from info; COUNT, for instance, arrives
        // as a string under "num".
        intent.putExtra("num", info["COUNT"])
        intent.putExtra("noticeId", info["NOTICEID"])
        intent.putExtra("expireTime", info["EXPIRETIME"])
        intent.putExtra("remindTime", info["REMINDTIME"])
        intent.putExtra("remindType", info["REMINDNAPEENNAME"])
        intent.putExtra("showExpireTime", info["SHOWEXPIRETIME"])
        fixIntent(context, intent)
        context.startActivity(intent)
    }

    private fun navigateMySchedule(context: Context) {
        val intent = Intent(context, MyScheduleActivity::class.java)
        fixIntent(context, intent)
        context.startActivity(intent)
    }

    private fun navigatePersonalInfo(context: Context, extraMap: Map<String, String>, info: Map<String, String>) {
        val intent = Intent(context, PersonalShowActivity::class.java)
        intent.putExtra("personal", "organization")
        intent.putExtra("employeeId", info["EMPLOYEEID"])
        intent.putExtra("employeeName", info["NAME"])
        intent.putExtra("avatar", info["AVATAR"])
        // True unless ISSUPERADMIN is exactly "0": a missing key gives null, and null != "0"
        // yields true.
        intent.putExtra("isAdmin", "0" != info["ISSUPERADMIN"])
        fixIntent(context, intent)
        context.startActivity(intent)
    }

    private fun navigateServiceManagementDetail(context: Context) {
        // Offline, the user only gets a toast and no screen opens.
        if (!MyApp.getApp().networkStatus) {
            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"))
            return
        }
        val intent = Intent(context, ServerManagementListActivity::class.java)
        fixIntent(context, intent)
        context.startActivity(intent)
    }

    /**
     * Same body as navigateServiceManagementDetail, reached for the two sign-service types.
     */
    private fun navigateServerManagement(context: Context) {
        if (!MyApp.getApp().networkStatus) {
            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"))
            return
        }
        val intent = Intent(context, ServerManagementListActivity::class.java)
        fixIntent(context, intent)
        context.startActivity(intent)
    }

    private fun navigateDimissionDetail(context: Context, extraMap: Map<String, String>, info: Map<String, String>) {
        val intent = Intent(context, DimissionCheckActivity::class.java)
        intent.putExtra("formId", info["EVENTID"])
        // operationType is mapped to a lowercase "type" extra; any other value leaves "type" unset
        // on the intent.
        when (extraMap["operationType"]) {
            "APPLICATION" -> intent.putExtra("type", "application")
            "COPY" -> intent.putExtra("type", "copy")
            "APPROVAL" -> intent.putExtra("type", "approval")
        }
        fixIntent(context, intent)
        context.startActivity(intent)
    }

    /**
     * Asynchronous: the announcement with id EVENTID is fetched first, and the screen is chosen in
     * the callback, after this method has returned, using the context captured here.
     */
    private fun jumpAnnouncementDetail(context: Context, extraMap: Map<String, String>, info: Map<String, String>) {
        val eventId = info["EVENTID"]
        HomeDataHttpRequest.getInstance(MyApp.getApp().applicationContext)
                .getAnnouncementDetail(ServiceProgressSubscriber<AnnouncementDetailEntity>(
                        object : PageDataSubscriberOnNext<AnnouncementDetailEntity> {
                    override fun onNext(entity: AnnouncementDetailEntity) {
                        // A detail without an id is treated as a missing announcement and opens
                        // NoticeNotExistActivity instead.
                        if (entity.id != null) {
                            val intent = Intent(context, NoticeDetailActivity::class.java)
                            intent.putExtra("announcementId", eventId)
                            fixIntent(context, intent)
                            context.startActivity(intent)
                        } else {
                            val intent = Intent(context, NoticeNotExistActivity::class.java)
                            fixIntent(context, intent)
                            context.startActivity(intent)
                        }
                    }
                }, context), eventId)
    }

    /**
     * With SendOfferStatus "ONBOARDING", the address-book detail of ReciverId in the cached
     * company opens. Otherwise the network is required and Reciver picks HrActivity ("HR") or
     * LeaderActivity ("LEADER"). Key spellings must match the payload exactly as written here.
     */
    private fun jumpOnBoardingDetail(context: Context, extraMap: Map<String, String>, info: Map<String, String>) {
        val eventId = info["EVENTID"]
        val receiver = info["Reciver"]
        val offerStatus = info["SendOfferStatus"]
        val companyId = ACache.get(context).getAsString("company_id")
        val intent = Intent()
        if ("ONBOARDING" == offerStatus) {
            intent.setClass(context, AddressBookDetailActivity::class.java)
            intent.putExtra("employee_id", info["ReciverId"])
            intent.putExtra("company_id", companyId)
        } else {
            // The network check applies only to the HR/leader branch; the address-book branch
            // opens even offline.
            if (!MyApp.getApp().networkStatus) {
                ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"))
                return
            }
            if ("HR" == receiver)
                intent.setClass(context, HrActivity::class.java)
            else if ("LEADER" == receiver)
                intent.setClass(context, LeaderActivity::class.java)
            intent.putExtra("eventId", eventId)
        }
        fixIntent(context, intent)
        context.startActivity(intent)
    }

    /**
     * Same structure as jumpOnBoardingDetail, keyed on SendOfferStatus "ELECTRONICSIGN"; the
     * cached company id is read only in that branch.
     */
    private fun navigateElectronicSignDetail(context: Context, extraMap: Map<String, String>, info: Map<String, String>) {
        val eventId = info["EVENTID"]
        val receiver = info["Reciver"]
        val offerStatus = info["SendOfferStatus"]
        val intent = Intent()
        if ("ELECTRONICSIGN" == offerStatus) {
            val companyId = ACache.get(context).getAsString("company_id")
            intent.setClass(context, AddressBookDetailActivity::class.java)
            intent.putExtra("employee_id", info["ReciverId"])
            intent.putExtra("company_id", companyId)
        } else {
            if (!MyApp.getApp().networkStatus) {
                ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"))
                return
            }
            if ("HR" == receiver)
                intent.setClass(context, HrActivity::class.java)
            else if ("LEADER" == receiver)
                intent.setClass(context, LeaderActivity::class.java)
            intent.putExtra("eventId", eventId)
        }
        fixIntent(context, intent)
        context.startActivity(intent)
    }

    private fun navigatePayslipDetail(context: Context) {
        val intent = Intent(context, SetPaySlipPasswordActivity::class.java)
        fixIntent(context, intent)
        context.startActivity(intent)
    }

    private fun navigateTodoDetail(context: Context, extraMap: Map<String, String>, info: Map<String, String>) {
        val gson = Gson()
        val vo = gson.fromJson(info["ENTITY"], TodoVo::class.java)
        if (vo != null) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", vo.url)
            intent.putExtra("tag", "SIGN_DOCUMENT")
            intent.putExtra("isConfirmLeave", true)
            intent.putExtra("noticeId", info["EVENTID"])
            fixIntent(context, intent)
            context.startActivity(intent)
        }
    }

    /**
     * The push's EVENTID is handed to the calendar as "timestamp", together with the push type
     * itself.
     */
    private fun navigateAmendClockingDetail(context: Context, extraMap: Map<String, String>, info: Map<String, String>) {
        val intent = Intent(context, CalendarActivity::class.java)
        intent.putExtra("type", extraMap["type"])
        intent.putExtra("timestamp", info["EVENTID"])
        fixIntent(context, intent)
        context.startActivity(intent)
    }

    /**
     * Opens the amend form with id EVENTID; operationType is mapped to the "type" extra as in the
     * other form screens.
     */
    private fun navigateAmendCheckDetail(context: Context, extraMap: Map<String, String>, info: Map<String, String>) {
        val eventId = info["EVENTID"]
        val operationType = extraMap["operationType"]
        val intent = Intent(context, AmendCheckActivity::class.java)
        intent.putExtra("formId", eventId)

        when (operationType) {
            "APPLICATION" -> intent.putExtra("type", "application")
            "COPY" -> intent.putExtra("type", "copy")
            "APPROVAL" -> intent.putExtra("type", "approval")
        }
        fixIntent(context, intent)
        context.startActivity(intent)
    }

    /**
     * Opens the overtime form with id EVENTID, using the same operationType to "type" mapping.
     */
    private fun navigateOvertimeCheckDetail(context: Context, extraMap: Map<String, String>, info: Map<String, String>) {
        val eventId = info["EVENTID"]
        val operationType = extraMap["operationType"]
        val intent = Intent(context, OvertimeCheckActivity::class.java)
        intent.putExtra("formId", eventId)

        when (operationType) {
            "APPLICATION" -> intent.putExtra("type", "application")
            "COPY" -> intent.putExtra("type", "copy")
            "APPROVAL" -> intent.putExtra("type", "approval")
        }
        fixIntent(context, intent)
        context.startActivity(intent)
    }

    /**
     * Opens the leave form with id EVENTID, using the same operationType to "type" mapping.
     */
    private fun navigateLeaveCheckDetail(context: Context, extraMap: Map<String, String>, info: Map<String, String>) {
        val eventId = info["EVENTID"]
        val operationType = extraMap["operationType"]
        val intent = Intent(context, LeaveCheckActivity::class.java)
        intent.putExtra("formId", eventId)

        when (operationType) {
            "APPLICATION" -> intent.putExtra("type", "application")
            "COPY" -> intent.putExtra("type", "copy")
            "APPROVAL" -> intent.putExtra("type", "approval")
        }
        fixIntent(context, intent)
        context.startActivity(intent)
    }

    /**
     * Opens the outgoing form with id EVENTID, using the same operationType to "type" mapping.
     */
    private fun navigateOutCheckDetail(context: Context, extraMap: Map<String, String>, info: Map<String, String>) {
        val eventId = info["EVENTID"]
        val operationType = extraMap["operationType"]
        val intent = Intent(context, OutGoingCheckActivity::class.java)
        intent.putExtra("formId", eventId)

        when (operationType) {
            "APPLICATION" -> intent.putExtra("type", "application")
            "COPY" -> intent.putExtra("type", "copy")
            "APPROVAL" -> intent.putExtra("type", "approval")
        }
        fixIntent(context, intent)
        context.startActivity(intent)
    }

    private fun navigateClaimDetail(context: Context, extraMap: Map<String, String>, info: Map<String, String>) {
        val eventId = info["EVENTID"]
        // A null or empty EVENTID opens nothing and posts no event.
        if (!eventId.isNullOrEmpty()) {
            val intent = Intent(context, ClaimApplyDetailActivity::class.java)
            intent.putExtra("formId", eventId)
            intent.putExtra("type", "other")
            intent.putExtra("push", "claim")
            fixIntent(context, intent)
            context.startActivity(intent)
            // Posted after startActivity, so only subscribers registered with EventBus at this
            // moment receive it.
            EventBus.getDefault().post(ClaimDetailEvent())
        }
    }

    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. Every
     * navigation helper here calls this just before startActivity, and it is internal so other
     * classes in the module can reuse it.
     */
    internal fun fixIntent(context: Context, intent: Intent) {
        if (context !is Activity)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun isAppAlive(context: Context): Boolean {
        // Checks whether the app process for the given package name is alive, via AppUtils.
        val flag = AppUtils.isAppAlive(MyApp.getApp(), "com.mellevel.bipolite.online")
        // Launches from the push SDK's AndroidPopupActivity always count as not alive, so they
        // always take the launcher path.
        return flag && context !is AndroidPopupActivity;
    }

    /**
     * A missing or empty cached token both count as logged out.
     */
    private fun isNotLogin() : Boolean {
        val token = ACache.get(MyApp.getApp()).getAsString("login_token")
        return token == null || token.isEmpty()
    }

    /**
     * Parses a JSON object string into a string map that keeps the original key order. Only String
     * values are kept: {"EVENTID":"42","COUNT":3} yields {"EVENTID":"42"}, so info["COUNT"] later
     * reads null.
     */
    @JvmStatic
    fun convertToMap(json: String?): Map<String, String> {
        // A null parse result becomes an empty map, so callers never receive null.
        val jo = JSON.parseObject(json) ?: return LinkedHashMap<String, String>()
        var map = LinkedHashMap<String, String>()
        for (k in jo.entries) {
            var v = k.value
            // A null value is left out: its key then reads back null, as it would have.
            if (v is String)
                map.put(k.key, v)
        }
        return map

    }
}
