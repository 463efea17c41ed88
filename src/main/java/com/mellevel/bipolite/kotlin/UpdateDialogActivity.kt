/*
 * Shows an update prompt whose tip and confirm button step through permission, download and
 * install states. DownloadUtils does the work and reports back through the DownloadListener
 * callbacks this activity implements. A confirm tap first needs storage permission; once allow is
 * true, setConfirm either starts loadFile or, if the tip already holds the finished text set by
 * successStatus, opens the saved APK. Progress drives the bar, success stores the file in mFile,
 * failure restores a retry state, and install-permission results come back through
 * onActivityResult.
 */
package com.mellevel.bipolite.kotlin

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.View

import com.mellevel.bipolite.R
import com.mellevel.bipolite.utils.DownloadUtils
import com.mellevel.bipolite.utils.NetworkUtils
import com.mellevel.bipolite.utils.SAKIUtils.getLocalLanguage
import com.mellevel.bipolite.utils.ToastUtil
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission

import kotlinx.android.synthetic.main.activity_update_dialog.*

import java.io.File

class UpdateDialogActivity : Activity(), DownloadUtils.DownloadListener {

    /**
     * Set only by the storage-permission callbacks; while false a confirm tap only asks for
     * permission, so the download starts on the next tap after a grant.
     */
    private var allow: Boolean = false
    private var tag: String? = null
    private var downloadUtils: DownloadUtils? = null
    /**
     * Downloaded APK, set on success; openAPKFile reads it both from setConfirm and from
     * onActivityResult.
     */
    private var mFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced on every API level except 26, where the orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_update_dialog)
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            tag = bundle.getString("tag")
        }
        downloadUtils = DownloadUtils(this)
        this.tvTip.text = getLocalLanguage("47R2GU")
        this.tvConfirm.text = getLocalLanguage("VFCU4N")
        this.mLine.visibility = View.VISIBLE
        this.tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.confirm))
        this.tvConfirm.setEnabled(true)
        this.tvConfirm.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (allow!!){
                        setConfirm()
                    }else{
                        requestPermission()
                    }
                }
            }
        )
        // When the extra "tag" equals "update", upload runs at once; any exception it throws is
        // ignored so the dialog still shows.
        if (tag != null && "update" == tag) {
            try {
                this.downloadUtils!!.upload()
            } catch (e: Exception) {
            }

        }
    }
    private fun requestPermission(){
        AndPermission.with(this).runtime().permission(*Permission.Group.STORAGE)
            .onGranted(object : Action<List<String>> {
                override fun onAction(permissions: List<String>?) {
                   allow = true
                }
            })
            .onDenied(object : Action<List<String>> {
                override fun onAction(permissions: List<String>?) {
                    allow = false
                }
            }).start()
    }
    private fun setConfirm() {
        // With no network, the tip and button get the same texts downFailure sets, so a later tap
        // re-runs this check before any download starts.
        if (!NetworkUtils.isAvailable(this)) {
            this.tvTip.text = getLocalLanguage("9WBDVA")
            this.tvConfirm.text = getLocalLanguage("LUC0FO")
            this.tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.confirm))
            ToastUtil.showToast(this, getLocalLanguage("8N2WTK"))
            return
        }
        // The tip shows the finished state: install the downloaded APK
        if (getLocalLanguage("RSPA76") == tvTip.text.toString()) {
            if (downloadUtils != null)
                downloadUtils!!.openAPKFile(mFile)
        } else {
            // Download branch: the button is disabled and greyed until successStatus or
            // downFailure re-enables it, so a second tap cannot start another load meanwhile.
            tvConfirm.setEnabled(false)
            mProgressBar.visibility = View.VISIBLE
            mLine.visibility = View.GONE
            tvTip.text = getLocalLanguage("46NZXU")
            tvConfirm.text = getLocalLanguage("IRL5DR")
            tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.gray))
            if (downloadUtils != null) {
                downloadUtils!!.loadFile()
            }
        }
    }

    /**
     * Left empty without calling super, so the back key does not close the dialog.
     */
    override fun onBackPressed() {

    }

    override fun showDialog() {

    }

    override fun startDownActivity(intent: Intent?) {
        startActivity(intent)
    }

    override fun starDowntActivityForResult(intent: Intent?, code: Int) {
        startActivityForResult(intent, code)
    }

    override fun downLoading(progress: Long, total: Long) {
        if (mProgressBar != null) {
            // The percent is computed in Long before narrowing, multiplying first so it is not
            // truncated early, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25.
            mProgressBar!!.progress = (progress * 100 / total).toInt()
        }
    }

    override fun downSucceess(file: File) {
        // mFile must be stored here so a later tap or install result has a file to open.
        mFile = file
        successStatus(file)
    }

    /**
     * Restores a retry state: the tip is no longer the finished text, so the next setConfirm call
     * takes the download branch again.
     */
    override fun downFailure() {
        try {
            if (tvTip != null) {
                tvTip.text = getLocalLanguage("9WBDVA")
            }
            if (tvConfirm != null) {
                tvConfirm.text = getLocalLanguage("LUC0FO")
                tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.confirm))
            }
            tvConfirm.setEnabled(true)
        } catch (e: Exception) {
        }

    }

    /**
     * Sets the tip to the finished text that setConfirm compares against, turning the next tap
     * into an install of mFile.
     */
    private fun successStatus(file: File) {
        try {
            mFile = file
            Log.e("complete", "complete")
            if (mProgressBar != null) {
                mProgressBar.visibility = View.GONE
            }
            if (mLine != null) {
                mLine.visibility = View.VISIBLE
            }
            if (tvConfirm != null) {
                tvConfirm.text = getLocalLanguage("IRL5DR")
                tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.confirm))
            }
            if (tvTip != null) {
                tvTip.text = getLocalLanguage("RSPA76")
            }
            tvConfirm.setEnabled(true)
        } catch (e: Exception) {
        }

    }

    /**
     * Only the two DownloadUtils request codes are handled. On RESULT_OK for the install request
     * the APK is opened again; on any other result, the install request leads to
     * showUnKnowResourceDialog only on API 26+ when the app still cannot request package installs,
     * and the unknown-sources request leads to showApkInstallDialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == DownloadUtils.INSTALL_PACKAGES_REQUESTCODE) {
                if (downloadUtils == null) return
                downloadUtils!!.openAPKFile(mFile)
            }
        } else {
            if (requestCode == DownloadUtils.INSTALL_PACKAGES_REQUESTCODE) {
                if (Build.VERSION.SDK_INT >= 26 &&
                    ! packageManager.canRequestPackageInstalls()) {
                    showUnKnowResourceDialog()
                }
            } else if (requestCode == DownloadUtils.GET_UNKNOWN_APP_SOURCES) {
                showApkInstallDialog()
            }
        }
    }

    private fun showApkInstallDialog() {

    }

    private fun showUnKnowResourceDialog() {

    }

}
