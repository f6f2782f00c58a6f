/*
 * Lists the user's withdrawal payment accounts from the server, lets the user add one through a
 * dialog or delete one with its delete icon, and returns a tapped account to the caller as the
 * activity result. Request bodies are built by getRequestBody, an add reloads the whole list
 * through initData, and a delete removes only its own row.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityTiXianAccountBinding
import com.callevex.ballen.me.adapter.TiXianAccountAdapter
import com.callevex.ballen.me.dialog.DialogAddAcount
import com.callevex.ballen.utils.setBack
import com.callevex.ballen.utils.setHeaderTitle
import com.veldenor.appframework.bean.PayAccountListBean
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class TiXianAccountActivity : BaseMVVMActivity<BaseViewModel, ActivityTiXianAccountBinding>() {
    // Serializes the map as a JSON request body.
    fun getRequestBody(
        param: Map<String, Any?>
    ): RequestBody {
        val param_String = Gson().toJson(param)
        return param_String.toRequestBody()
    }

    /**
     * Built on first use, which is the assignment in initView or the load in initData.
     */
    private val adapter by lazy {
        val adapter = TiXianAccountAdapter(mutableListOf())
        // Only clicks on ivDelete reach the child click listener below; other taps in a row go to
        // the item click listener.
        adapter.addChildClickViewIds(R.id.ivDelete)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val item = baseQuickAdapter.getItem(i) as PayAccountListBean
            // The row is removed only after the server confirms the delete, at the item's
            // position in the list at that moment.
            httpRequest(this, {
                // The account is identified by its uuid alone.
                httpServer.paymentAccountDel(getRequestBody(mutableMapOf("uuid" to item.uuid)))
            }, success = {
                val pos = baseQuickAdapter.data.indexOf(item)
                if (pos >= 0) baseQuickAdapter.removeAt(pos)
            })
        }
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val item = baseQuickAdapter.getItem(i) as PayAccountListBean
            // Reuses the intent that launched this activity as the result, so any extras it
            // arrived with go back along with the chosen account under "data".
            intent.putExtra("data",item)
            setResult(RESULT_OK,intent)
            finish()
        }
        adapter
    }

    override fun layoutId(): Int = R.layout.activity_ti_xian_account

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initIntent(intent: Intent?) {
    }

    override fun initView() {
        // Moves the header down by the status bar height so it is not drawn beneath it.
        ImmersionBar.with(this, false).titleBarMarginTop(dataBinding.clHeader).init()
        setBack {
            finish()
        }
        setHeaderTitle("提现账户")
        dataBinding.recycler.adapter = adapter

        dataBinding.tvAdd.setOnClickListener {
            DialogAddAcount { account_type, account, name ->
                httpRequest(this, {
                    // The add request sends no uuid, so on success the list is fetched again to
                    // get rows that delete can use.
                    httpServer.paymentAccountAdd(
                        getRequestBody(
                            mutableMapOf(
                                "payment_type" to account_type,
                                "payment_account" to account,
                                "real_name" to name
                            )
                        )
                    )
                }, success = {
                    initData()
                    ToastUtils.show("添加成功")
                })
            }.show(supportFragmentManager, "dialog_add_acount")
        }
    }

    /**
     * setList replaces the whole data set, so a reload after an add shows no duplicate rows.
     */
    override fun initData() {
        httpRequest(this, {
            httpServer.paymentAccountList()
        }, success = {
            adapter.setList(it)
        })
    }
}
