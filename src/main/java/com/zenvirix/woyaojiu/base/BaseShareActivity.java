/*
 * Share screen that shows a grid of share targets and sends the HHShareModel from the "model"
 * extra to WeChat, WeChat Moments, QQ or Qzone. initValues reads the app ids from the share.json
 * asset, creates the WeChat and Tencent SDK objects, builds the item list and registers a local
 * broadcast receiver. A grid click goes through ShareItemClickListener to dispatchShare, which
 * starts a share task on a new thread. Task messages come back through processHandlerMsg. Final
 * outcomes arrive either as Tencent listener callbacks or as local broadcasts, and each one ends
 * in onShareResult.
 */
package com.zenvirix.woyaojiu.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.GridView;

import com.albetia.hhbaseutils.AppInstallChecker;
import com.albetia.hhbaseutils.LogUtil;
import com.albetia.hhbaseutils.StreamUtil;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.adapter.HHShareExAdapter;
import com.albetia.hhbaseutils.task.QqShareApiTask;
import com.albetia.hhbaseutils.task.QqShareTask;
import com.albetia.hhbaseutils.task.WechatShareTask;
import com.albetia.hhbaseutils.imp.HHShareQQImp;
import com.albetia.hhbaseutils.model.HHShareIDModel;
import com.albetia.hhbaseutils.model.HHShareItemInfo;
import com.albetia.hhbaseutils.model.HHShareModel;
import com.albetia.hhbaseutils.rippleview.MaterialRippleLayout;
import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.albetia.hhbaseutils.ui.HHShareActivity;
import com.zenvirix.woyaojiu.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BaseShareActivity extends HHBaseActivity implements HHShareQQImp {
    private static final String TAG = HHShareActivity.class.getSimpleName();

    /**
     * Null when share.json could not be read or parsed; in that case initValues finishes the page
     * before any SDK is created.
     */
    private HHShareIDModel shareIds;

    /**
     * Package-private, like shareModel, so that ShareItemClickListener can look up the clicked
     * item and the model to share.
     */
    List<HHShareItemInfo> shareItems;

    HHShareModel shareModel;

    private IWXAPI weixinApi;

    private Tencent tencent;

    private GridView gridView;

    private MaterialRippleLayout cancelLayout;

    /**
     * Static, so it is shared by all instances. ShareItemClickListener sets it to the clicked grid
     * position, and it keeps that value after this activity finishes.
     */
    static int selectedIndex = -1;

    private ShareResultReceiver receiver;

    private LocalBroadcastManager broadcastManager;

    /**
     * Used for item id 3. It only shows the progress dialog; the shareModel argument is ignored
     * and no task is started.
     */
    private void showProgress(HHShareModel shareModel) {
        ToastUtil.getInstance().showProgressDialog(this, R.string.is_send_share);
    }

    /**
     * Maps three local broadcast actions to onShareResult with shareType 0. Registration happens
     * only when initValues succeeds.
     */
    private void registerShareReceiver() {
        receiver = new ShareResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_share_cancel");
        filter.addAction("action_share_failed");
        filter.addAction("action_share_success");
        broadcastManager = LocalBroadcastManager.getInstance(getPageContext());
        broadcastManager.registerReceiver(receiver, filter);
    }

    private void unregisterShareReceiver() {
        // onDestroy always calls this, so the null checks cover a page that finished in initValues
        // before the receiver was registered.
        if (receiver != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(receiver);
        }
    }

    private class ShareResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("action_share_success".equals(action)) {
                // The success, failed and cancel actions map to result codes 0, 1 and 2 of
                // onShareResult.
                onShareResult(0, 0);
            } else if ("action_share_failed".equals(action)) {
                onShareResult(0, 1);
            } else if ("action_share_cancel".equals(action)) {
                onShareResult(0, 2);
            }
        }
    }

    private void shareQzone(final HHShareModel shareModel) {
        ToastUtil.getInstance().showProgressDialog(this, R.string.is_send_share);
        // The task receives this activity, as an HHShareQQImp, together with the handler, and runs
        // on its own thread.
        QqShareTask shareTask = new QqShareTask(shareModel, shareIds.getQqName(), tencent, this, getHandler());
        new Thread(shareTask).start();
    }

    void dispatchShare(int id, HHShareModel shareModel) {
        // id is the share item id, not the grid position: 0 is WeChat chat, 1 is WeChat Moments, 2
        // is QQ or Qzone depending on the model's qqShareType, and 3 only shows the progress
        // dialog. Any other id does nothing, and so does id 2 when qqShareType is neither 0 nor 1.
        switch (id) {
            case 0:
                shareWeixin(shareModel, false);
                break;
            case 1:
                shareWeixin(shareModel, true);
                break;
            case 2:
                if (shareModel.getQqShareType() == 0) {
                    shareQq(shareModel);
                } else if (shareModel.getQqShareType() == 1) {
                    shareQzone(shareModel);
                }
                break;
            case 3:
                showProgress(shareModel);
                break;

            default:
                break;
        }

    }

    @Override
    public void initListeners() {
        gridView.setOnItemClickListener(new ShareItemClickListener(this));
        cancelLayout.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public void initValues() {
        getBaseTopLayout().removeAllViews();
        // Share ids are loaded before the check, so a missing id file or a missing model both end
        // the page with a failure toast.
        loadShareIds(getPageContext());

        Intent intent = getIntent();
        shareModel = (HHShareModel) intent.getSerializableExtra("model");
        if (null == shareIds || null == shareModel) {
            // 参数异常
            ToastUtil.getInstance().showToast(getPageContext(), R.string.share_failed);
            finish();
        } else {
            initShareSdks(getPageContext());
            // The thumbnail comes from a fixed resource id. If decoding returns null, the model
            // keeps whatever thumbnail it already had.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 2131623942);
            if (null != bitmap) {
                shareModel.setThumpBitmap(bitmap);
            }

            // items is null here, so the four default entries are always used. Slot 2 is QQ for
            // qqShareType 0 and Qzone for qqShareType 1.
            shareItems = getShareItems(null, true, shareModel.getQqShareType());
            HHShareExAdapter adapter = new HHShareExAdapter(this, shareItems);
            gridView.setAdapter(adapter);

            registerShareReceiver();
        }

    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.ac_share, null);
        gridView = findView(view, R.id.gv_share_function);
        cancelLayout = findView(view, R.id.mr_share_function_cancel);
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with these two request codes go to the Tencent SDK, with this activity as
        // the listener. Every result still reaches super.
        if (requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCancel() {
        // Tencent SDK callbacks report with shareType 2; the second argument is the outcome code.
        onShareResult(2, 2);
    }

    @Override
    public void onComplete(Object arg0) {
        onShareResult(2, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterShareReceiver();
    }

    @Override
    public void onError(UiError arg0) {
        onShareResult(2, 1);
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // Any handler message dismisses the progress dialog. Only what 2001 also shows a toast,
        // and unlike onShareResult this leaves the page open.
        ToastUtil.getInstance().dismissProgressDialog();
        if (msg.what == 2001) {
            // 未安装客户端
            ToastUtil.getInstance().showToast(getPageContext(), R.string.share_not_install_client);
        }
    }

    /**
     * 显示分享结果并关闭页面
     *
     * @param shareType 分享渠道
     * @param obj 分享操作方式 0成功 1失败 2取消
     */
    protected void onShareResult(int shareType, int obj) {
        // The body never uses shareType; only obj chooses the toast. Only success sets RESULT_OK,
        // and the activity finishes for every obj value, including unknown ones.
        ToastUtil.getInstance().dismissProgressDialog();
        switch (obj) {
            case 0:
                ToastUtil.getInstance().showToast(this, R.string.share_success);
                setResult(RESULT_OK);
                break;

            case 1:
                ToastUtil.getInstance().showToast(this, R.string.share_failed);
                break;
            case 2:
                ToastUtil.getInstance().showToast(this, R.string.share_cancel);
                break;

            default:
                break;
        }
        finish();
    }

    private void shareWeixin(HHShareModel shareModel, boolean isWeixinCircle) {
        // The install check runs before the progress dialog is shown, so no dialog is left on
        // screen when WeChat is missing.
        if (!AppInstallChecker.isWechatInstalled(getPageContext())) {
            ToastUtil.getInstance().showToast(getPageContext(), getString(R.string.share_err_install));
            return;
        }
        ToastUtil.getInstance().showProgressDialog(this, R.string.is_send_share);
        WechatShareTask task = new WechatShareTask(shareModel, isWeixinCircle, weixinApi, getHandler());
        new Thread(task).start();
    }

    private void shareQq(HHShareModel shareModel) {
        if (!AppInstallChecker.isQqInstalled(getPageContext())) {
            ToastUtil.getInstance().showToast(getPageContext(), getString(R.string.share_err_qq_install));
            return;
        }
        ToastUtil.getInstance().showProgressDialog(this, R.string.is_send_share);
        QqShareApiTask task = new QqShareApiTask(shareModel, shareIds.getQqName(), tencent, this, getHandler());
        new Thread(task).start();
    }

    private List<HHShareItemInfo> getShareItems(HashMap<Integer, HHShareItemInfo> items, boolean isOrder, int qqShareType) {
        List<HHShareItemInfo> shareItems = new ArrayList<HHShareItemInfo>();
        // qqShareType 0 builds the QQ list and 1 builds the Qzone list. Any other value returns an
        // empty list, which leaves the grid empty.
        if (qqShareType == 0) {
            shareItems = buildShareItems(items, isOrder);
        } else if (qqShareType == 1) {
            shareItems = buildAlternateShareItems(items, isOrder);
        }
        return shareItems;
    }

    /**
     * 构建分享项目集合
     */
    @SuppressLint("UseSparseArrays")
    private List<HHShareItemInfo> buildShareItems(HashMap<Integer, HHShareItemInfo> items, boolean isFull) {
        List<HHShareItemInfo> shareItems = new ArrayList<HHShareItemInfo>();
        // With items null, the four default entries are returned. Otherwise the given map is
        // copied, so the caller's map is not changed. When isFull is true, each missing key from 0
        // to 3 gets its default entry; for items {2: custom}, the result holds the defaults for 0,
        // 1 and 3 plus the custom entry. When isFull is false, only the given entries are used.
        if (null == items) {
            shareItems.add(new HHShareItemInfo(R.mipmap.share_weixin, R.string.share_name_weixin, 0, 0));
            shareItems.add(new HHShareItemInfo(R.mipmap.share_circle, R.string.share_name_circle, 1, 1));
            shareItems.add(new HHShareItemInfo(R.mipmap.share_qq, R.string.share_name_qq, 2, 2));
            shareItems.add(new HHShareItemInfo(R.mipmap.share_load, R.string.share_name_load, 3, 3));
        } else {
            Map<Integer, HHShareItemInfo> allitems = new HashMap<Integer, HHShareItemInfo>();
            allitems.putAll(items);
            if (isFull) {
                if (!allitems.containsKey(0)) {
                    allitems.put(0, new HHShareItemInfo(R.mipmap.share_weixin,
                            R.string.share_name_weixin, 0, 0));
                }
                if (!allitems.containsKey(1)) {
                    allitems.put(1, new HHShareItemInfo(R.mipmap.share_circle,
                            R.string.share_name_circle, 1, 1));
                }
                if (!allitems.containsKey(2)) {
                    allitems.put(2, new HHShareItemInfo(R.mipmap.share_qq, R.string.share_name_qq,
                            2, 2));
                }
                if (!allitems.containsKey(3)) {
                    allitems.put(3, new HHShareItemInfo(R.mipmap.share_load,
                            R.string.share_name_load, 3, 3));
                }
            }
            for (HHShareItemInfo info : allitems.values()) {
                shareItems.add(info);
            }
        }

        // HashMap values come back in no fixed order, so this sort, using HHShareItemInfo's own
        // ordering, decides the grid order.
        Collections.sort(shareItems);
        return shareItems;
    }

    /**
     * 构建分享项目集合
     */
    private List<HHShareItemInfo> buildAlternateShareItems(HashMap<Integer, HHShareItemInfo> items, boolean isFull) {
        // Same as buildShareItems, except that slot 2 holds the Qzone entry instead of QQ.
        List<HHShareItemInfo> shareItems = new ArrayList<HHShareItemInfo>();
        if (null == items) {
            shareItems.add(new HHShareItemInfo(R.mipmap.share_weixin, R.string.share_name_weixin, 0, 0));
            shareItems.add(new HHShareItemInfo(R.mipmap.share_circle, R.string.share_name_circle, 1, 1));
            shareItems.add(new HHShareItemInfo(R.mipmap.share_qqzone, R.string.share_name_qqzone, 2, 2));
            shareItems.add(new HHShareItemInfo(R.mipmap.share_load, R.string.share_name_load, 3, 3));
        } else {
            Map<Integer, HHShareItemInfo> allitems = new HashMap<Integer, HHShareItemInfo>();
            allitems.putAll(items);
            if (isFull) {
                if (!allitems.containsKey(0)) {
                    allitems.put(0, new HHShareItemInfo(R.mipmap.share_weixin,
                            R.string.share_name_weixin, 0, 0));
                }
                if (!allitems.containsKey(1)) {
                    allitems.put(1, new HHShareItemInfo(R.mipmap.share_circle,
                            R.string.share_name_circle, 1, 1));
                }
                if (!allitems.containsKey(2)) {
                    allitems.put(2, new HHShareItemInfo(R.mipmap.share_qqzone, R.string.share_name_qqzone,
                            2, 2));
                }
                if (!allitems.containsKey(3)) {
                    allitems.put(3, new HHShareItemInfo(R.mipmap.share_load,
                            R.string.share_name_load, 3, 3));
                }
            }
            for (HHShareItemInfo info : allitems.values()) {
                shareItems.add(info);
            }
        }

        Collections.sort(shareItems);
        return shareItems;
    }

    /**
     * 初始化分享引擎
     *
     * @param context
     */
    private void initShareSdks(Context context) {
        // Requires shareIds to be non-null. The WeChat id is used both to create the API object
        // and to register the app; the QQ id creates the Tencent instance.
        weixinApi = WXAPIFactory.createWXAPI(context, shareIds.getWeixin(), false);
        weixinApi.registerApp(shareIds.getWeixin());
        tencent = Tencent.createInstance(shareIds.getQq(), context);
    }

    /**
     * 获取分享ID
     *
     * @param context 上下文对象
     */
    private void loadShareIds(Context context) {
        AssetManager manager = context.getAssets();
        // optString returns an empty string for a missing key, so only an unreadable asset or
        // invalid JSON leaves shareIds null.
        try {
            InputStream in = manager.open("share.json");
            String filePath = StreamUtil.readString(in);
            JSONObject obj = new JSONObject(filePath);
            shareIds = new HHShareIDModel();
            shareIds.setQq(obj.optString("qq"));
            shareIds.setSina(obj.optString("sina"));
            shareIds.setWeixin(obj.optString("weixin"));
            shareIds.setQqName(obj.optString("qq_name"));
        } catch (Exception e) {
            LogUtil.error(TAG, "getShareID", e);
            shareIds = null;
        }
    }

    @Override
    public Activity getActivity() {
        // Satisfies HHShareQQImp by handing over this activity.
        return this;
    }

}
