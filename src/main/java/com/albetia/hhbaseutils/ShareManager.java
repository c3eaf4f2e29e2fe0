/*
 * Singleton that shows a bottom share sheet over an activity and sends the chosen content to
 * WeChat, WeChat Moments, QQ or Sina Weibo. show and showEx load the platform IDs from
 * assets/share.json on first use, start the WeChat and QQ SDKs, dim the activity to 0.7 alpha and
 * open a PopupWindow whose grid and cancel listeners call back into this class. shareTo picks the
 * platform and runs its share task on a new thread; QQ outcomes come back through onShareResult.
 * The activity, IDs and SDK handles are state kept across calls.
 */
package com.albetia.hhbaseutils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.albetia.hhbaseutils.adapter.HHShareAdapter;
import com.albetia.hhbaseutils.adapter.HHShareExAdapter;
import com.albetia.hhbaseutils.task.QqShareApiTask;
import com.albetia.hhbaseutils.task.QqShareTask;
import com.albetia.hhbaseutils.task.SinaShareTask;
import com.albetia.hhbaseutils.task.WechatShareTask;
import com.albetia.hhbaseutils.model.HHShareIDModel;
import com.albetia.hhbaseutils.model.HHShareItemInfo;
import com.albetia.hhbaseutils.model.HHShareModel;
import com.albetia.hhbaseutils.rippleview.MaterialRippleLayout;
import com.albetia.hhbaseutils.ui.HHShareActivity;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ShareManager {
    private static final String TAG = "com.albetia.hhbaseutils.H";
    /**
     * Created lazily by getInstance; once set, every call returns this same object.
     */
    private static ShareManager instance;
    private IWXAPI wxApi; // 微信API
    private Tencent tencentApi; // QQAPI
    private HHShareIDModel shareIds; // 各平台ID
    /**
     * Last activity passed to show or showEx; install-check toasts and result toasts use it, not
     * the activity passed to shareTo.
     */
    private Activity activity; // 当前activity
    /**
     * Package-private so DismissCancelClickListener can close it; show replaces it with a new
     * window each time it gets past the showing check.
     */
    PopupWindow shareWindow; // 未指定分享方式的分享控件
    /**
     * Read by ExCancelClickListener and ShareItemClickListener to close the sheet; each showEx
     * that proceeds replaces it with a new window.
     */
    PopupWindow exShareWindow; // 指定分享方式的分享控件（使用HHShareActivity调用）
    /**
     * Static, so the value outlives any one window; ShareItemClickListener writes the tapped grid
     * position here, and it stays -1 until the first tap.
     */
    static int lastSelectedPosition = -1; // 上次选择的分享平台条目位置
    private View contentView; // 分享弹出框的内容View

    private ShareManager() {
    }

    // 单例获取方法
    public static ShareManager getInstance() {
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test keeps a thread that waited on the lock from replacing an instance made by
        // another thread.
        if (instance == null) {
            synchronized (WindowUtil.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    /**
     * 分享入口，未使用HHShareActivity方式的分享
     *
     * @param activity   显示分享控件的Activity
     * @param shareModel 分享Model
     */
    public void show(Activity activity, HHShareModel shareModel) {
        // An early return here also leaves this.activity and the earlier window's model untouched.
        if (shareWindow != null && shareWindow.isShowing()) return; // 如果已显示了分享控件返回
        // Throws a RuntimeException when share.json cannot be loaded, before any window is built
        // or the screen dimmed.
        ensureShareIds(activity.getApplicationContext());

        this.activity = activity;
        // 创建分享平台选择弹出框
        shareWindow = new PopupWindow(activity.getApplicationContext());
        // Layout, view ids and animation style are looked up by name through ResUtil here, whereas
        // showEx uses the generated R constants.
        contentView = View.inflate(activity, ResUtil.getResourceId(activity, "hh_window_share",
                "layout"), null);
        shareWindow.setContentView(contentView);
        shareWindow.setWidth(WindowUtil.getScreenWidth(activity));
        // 初始化弹出框视图控件
        GridView gvShare = contentView.findViewById(ResUtil.getResourceId(activity,
                "gv_share", "id"));
        MaterialRippleLayout rvCancel = ViewUtil.findView(contentView, ResUtil.getResourceId(activity, "rv_cancel",
                "id"));
        // 各控件添加监听事件
        gvShare.setOnItemClickListener(new ShareGridItemClickListener(this, activity, shareModel));
        rvCancel.setOnClickListener(new DismissCancelClickListener(this));
        gvShare.setAdapter(new HHShareAdapter(activity));

        shareWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        shareWindow.setOutsideTouchable(true);
        shareWindow.setFocusable(true);
        // A background drawable together with outside-touchable and focusable lets a touch outside
        // the sheet or the back key dismiss it, which in turn runs the alpha-restoring listener.
        shareWindow.setBackgroundDrawable(new BitmapDrawable());
        shareWindow.setAnimationStyle(ResUtil.getResourceId(activity, "hh_window_share_anim", "style"));
        shareWindow.setOnDismissListener(new PopupAlphaRestoreListener(this, activity));
        // Dimming happens before showAtLocation and is undone only by the dismiss listener, so
        // these two steps must stay paired.
        WindowUtil.setBackgroundAlpha(activity, 0.7f);
        // Anchored to the decor view at the bottom with zero offsets, so the full-width sheet sits
        // on the lower edge of the screen.
        shareWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Loads IDs and starts the SDKs once; later calls do nothing while shareIds is set. After a
     * failed load shareIds stays null, so the next call tries again before throwing.
     */
    private void ensureShareIds(Context context) {
        if (shareIds == null) { // 如果没有加载过分享ID从assets/share.json进行加载
            loadShareIds(context);
            if (shareIds == null) {
                throw new RuntimeException("please check file at " + "assets/share.json");
            }
            // Runs only after a successful load, because the SDKs are created from the loaded IDs.
            initSdks(context);
        }
    }

    /**
     * 根据IDs初始化各平台SDK
     */
    private void initSdks(Context context) {
        // The WeChat API is created and registered with the same weixin ID, and the QQ instance
        // with the qq ID; the sina ID is read later, per share.
        wxApi = WXAPIFactory.createWXAPI(context, shareIds.getWeixin(), false);
        wxApi.registerApp(shareIds.getWeixin());
        tencentApi = Tencent.createInstance(shareIds.getQq(), context);
    }

    /**
     * 分享入口，使用HHShareActivity方式分享
     *
     * @param activity        显示分享框的Activity
     * @param model           分享Model
     * @param items           分享控件条目
     * @param actionListener  用户选择分享事件回调
     * @param needOrigionItem 是否需要最主要的平台（微信、微信朋友圈、QQ、新浪）
     */
    public void showEx(Activity activity, HHShareModel model, HashMap<Integer, HHShareItemInfo> items, HHShareActivity.ShareActionListener actionListener, boolean needOrigionItem) {
        // Stored before the showing check, so even a call that returns early redirects later
        // toasts and install checks to this activity.
        this.activity = activity;
        if (exShareWindow != null && exShareWindow.isShowing()) return;
        // The window is built anew on each call, so the items, model and listener are those of
        // the latest call.
        ensureShareIds(activity);
        // Built before the window so the grid adapter and the click listener hold the same list in
        // the same order.
        List<HHShareItemInfo> itemList = buildItems(items, needOrigionItem, model.getQqShareType());
        exShareWindow = new PopupWindow(activity);
        View view = View.inflate(activity, R.layout.hh_window_share, null);
        exShareWindow.setContentView(view);
        exShareWindow.setWidth(WindowUtil.getScreenWidth(activity));
        GridView gvShare = ViewUtil.findView(view, R.id.gv_share);
        MaterialRippleLayout rvCancel = ViewUtil.findView(view, R.id.rv_cancel);
        gvShare.setOnItemClickListener(new ShareItemClickListener(this, itemList, activity, model, actionListener));
        rvCancel.setOnClickListener(new ExCancelClickListener(this));
        gvShare.setAdapter(new HHShareExAdapter(activity, itemList));
        exShareWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        exShareWindow.setOutsideTouchable(true);
        exShareWindow.setFocusable(true);
        exShareWindow.setBackgroundDrawable(new BitmapDrawable());
        exShareWindow.setAnimationStyle(R.style.hh_window_share_anim);
        exShareWindow.setOnDismissListener(new ExPopupAlphaRestoreListener(this, activity));
        // Same dimming as in show; ExPopupAlphaRestoreListener resets it when the window closes.
        WindowUtil.setBackgroundAlpha(activity, 0.7f);
        exShareWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * 加载分享的IDs
     */
    private void loadShareIds(Context context) {
        // The local stream shares the field's name, so the model must be reached through
        // this.shareIds.
        AssetManager assetManager = context.getAssets();
        InputStream shareIds;
        try {
            shareIds = assetManager.open("share.json");
            String jsonStrIds;
            jsonStrIds = StreamUtil.readString(shareIds);
            JSONObject jsonIds = new JSONObject(jsonStrIds);
            this.shareIds = new HHShareIDModel();
            // optString does not throw for an absent key, so only a missing asset, a read failure
            // or malformed JSON sends control to the catch.
            this.shareIds.setQq(jsonIds.optString("qq")); // qq ID
            this.shareIds.setSina(jsonIds.optString("sina")); // sina ID
            this.shareIds.setWeixin(jsonIds.optString("weixin")); // weixin ID
            this.shareIds.setQqName(jsonIds.optString("qq_name")); // qq name
        } catch (Exception e) {
            LogUtil.error(TAG, "getShareID", e);
            // Null marks the failure, which ensureShareIds turns into a RuntimeException.
            this.shareIds = null;
        }
    }

    /**
     * 分享点击事件，根据选择的平台进行分享
     *
     * @param which    选择了用哪个平台
     * @param model    分享Model
     */
    public void shareTo(Activity activity, int which, HHShareModel model) {
        // which is a platform id from 0 to 3; any other value matches no case and nothing is
        // shared. Example: ShareItemClickListener passing item id 1 starts a WeChat Moments share.
        switch (which) {
            case 0: // 微信分享
                shareToWechat(model, false);
                break;
            case 1: // 微信朋友圈分享
                shareToWechat(model, true);
                break;
            case 2: // QQ分享，根据QQ分享类型区分调用
                // A QQ share type other than 0 or 1 makes this case do nothing.
                if (model.getQqShareType() == 0) {
                    shareToQqApi(activity, model);
                } else if (model.getQqShareType() == 1) {
                    shareToQqOpen(activity, model);
                }
                break;
            case 3: // 新浪分享
                shareToSina(activity, model);
                break;
        }

    }

    /**
     * 分享到QQ（QQ分享类型为1时调用）
     */
    private void shareToQqOpen(Activity activity, HHShareModel model) {
        // The install check uses the activity passed in, while the toast goes to the activity
        // stored by show or showEx.
        if (!AppInstallChecker.isQqInstalled(activity)) {
            ToastUtil.getInstance().showToast(this.activity, this.activity.getString(R.string.hh_qq_uninstalled));
            return;
        }

        // The task receives the QQ name from share.json and the Tencent instance created in
        // initSdks, and runs off the main thread; its outcome reaches onShareResult through the
        // callback.
        QqShareTask qqShareTask = new QqShareTask(model, shareIds.getQqName(), tencentApi,
                new QqOpenShareCallback(this, activity), null);
        new Thread(qqShareTask).start();
    }

    /**
     * 分享到QQ（QQ分享类型为0时调用）
     */
    private void shareToQqApi(Activity activity, HHShareModel model) {
        if (!AppInstallChecker.isQqInstalled(activity)) {
            ToastUtil.getInstance().showToast(this.activity, this.activity.getString(R.string.hh_qq_uninstalled));
            return;
        }
        // Same flow as shareToQqOpen, but with the task and callback used for QQ share type 0.
        QqShareApiTask qqShateTask = new QqShareApiTask(model, shareIds.getQqName(), tencentApi, new QqApiShareCallback(this, activity), null);
        new Thread(qqShateTask).start();
    }

    /**
     * 分享给微信
     *
     * @param model    分享Model
     * @param timeLine 是否是朋友圈
     */
    private void shareToWechat(HHShareModel model, boolean timeLine) {
        // This method takes no activity, so the install check uses the stored one; timeLine true
        // targets Moments, false plain WeChat.
        if (!AppInstallChecker.isWechatInstalled(activity)) {
            ToastUtil.getInstance().showToast(this.activity, this.activity.getString(R.string.hh_wechat_uninstalled));
            return;
        }

        // The task gets the wxApi registered in initSdks and runs on a new thread.
        WechatShareTask wechatShateTask = new WechatShareTask(model, timeLine, wxApi, null);
        new Thread(wechatShateTask).start();
    }

    /**
     * 分享给新浪微博
     */
    private void shareToSina(Activity activity, HHShareModel model) {
        // A fresh WbShareHandler is made for every share, bound to the activity passed in, and
        // handed to the task with the sina ID.
        WbShareHandler wbShareHandler = new WbShareHandler(activity);

        SinaShareTask sinaShareTask = new SinaShareTask(model, shareIds.getSina(), wbShareHandler, activity, null);
        new Thread(sinaShareTask).start();
    }

    /**
     * 分享结果回调
     *
     * @param which  分享平台
     * @param result 分享结果（0成功，1失败，2取消）
     */
    protected void onShareResult(int which, int result) {
        // Any toast already on screen is removed first so the result toast replaces it; a result
        // other than 0, 1 or 2 leaves no toast at all.
        ToastUtil.getInstance().dismiss();
        switch (result) {
            case 0:
                ToastUtil.getInstance().showToast(activity, R.string.hh_share_success);
                break;
            case 2:
                ToastUtil.getInstance().showToast(activity, R.string.hh_share_cancel);
                break;
            case 1:
                ToastUtil.getInstance().showToast(activity, R.string.hh_share_failed);
                break;
        }
    }

    /**
     * 从ItemInfo中注入需要的分享条目
     *
     * @param needOrigionItem 是否需要4个主要条目（微信、朋友圈、QQ、新浪）
     * @param qqType          QQ分享类型
     */
    private List<HHShareItemInfo> buildItems(HashMap<Integer, HHShareItemInfo> items, boolean needOrigionItem, int qqType) {
        // qqType decides which entry fills slot 2: 0 gives the QQ icon and label, 1 the Qzone
        // ones; any other type returns this empty list, which leaves the grid empty.
        List<HHShareItemInfo> itemList = new ArrayList<>();
        if (qqType == 0) {
            itemList = buildQqItems(items, needOrigionItem);
        } else if (qqType == 1) {
            itemList = buildQzoneItems(items, needOrigionItem);
        }
        return itemList;
    }

    /**
     * Follows the same rules as buildQqItems; only the slot-2 default differs, using the Qzone
     * icon and label.
     */
    private List<HHShareItemInfo> buildQzoneItems(HashMap<Integer, HHShareItemInfo> items, boolean needOrigionItem) {
        List<HHShareItemInfo> itemList = new ArrayList<>();
        // A null map yields the four default entries whatever needOrigionItem says.
        if (items == null) {
            HHShareItemInfo wx = new HHShareItemInfo(R.drawable.hh_share_wx, R.string.share_wx,
                    0, 0);
            HHShareItemInfo wxLine = new HHShareItemInfo(R.drawable.hh_share_wx_timeline,
                    R.string.share_wx_timeline, 1,
                    1);
            HHShareItemInfo qq = new HHShareItemInfo(R.drawable.hh_share_qzone, R.string
                    .share_qzone, 2, 2);
            HHShareItemInfo sina = new HHShareItemInfo(R.drawable.hh_share_sina, R.string.share_sina,
                    3, 3);
            itemList.add(wx);
            itemList.add(wxLine);
            itemList.add(qq);
            itemList.add(sina);
        } else {
            // Defaults go into a copy, so the caller's map is left unchanged.
            HashMap<Integer, HHShareItemInfo> tempMap = new HashMap<>();
            tempMap.putAll(items);
            // Only absent keys 0 to 3 get defaults, and a caller entry under one of these keys
            // wins. Example: keys {2, 5} with needOrigionItem true end as keys 0, 1, 2, 3, 5, with
            // 2 kept from the caller.
            if (needOrigionItem) {
                if (!tempMap.containsKey(0)) {
                    tempMap.put(0, new HHShareItemInfo(R.drawable.hh_share_wx, R.string.share_wx,
                            0, 0));
                }
                if (!tempMap.containsKey(1)) {
                    tempMap.put(1, new HHShareItemInfo(R.drawable.hh_share_wx_timeline,
                            R.string.share_wx_timeline, 1,
                            1));
                }
                if (!tempMap.containsKey(2)) {
                    tempMap.put(2, new HHShareItemInfo(R.drawable.hh_share_qzone, R.string
                            .share_qzone, 2, 2));
                }
                if (!tempMap.containsKey(3)) {
                    tempMap.put(3, new HHShareItemInfo(R.drawable.hh_share_sina, R.string.share_sina,
                            3, 3));
                }
            }

            // HashMap iteration order is unspecified, which is why the list is sorted afterwards.
            for (HHShareItemInfo item : tempMap.values()) {
                itemList.add(item);
            }

        }

        // The order comes from HHShareItemInfo's own comparison; it is both the grid's display
        // order and the index ShareItemClickListener reads by position.
        Collections.sort(itemList);
        return itemList;
    }

    /**
     * 从ItemInfo中注入需要的分享条目（QQAPI内使用分享条目）
     *
     * @param needOrigionItem 是否需要四个主要条目（微信、朋友圈、QQ、新浪）
     */
    @SuppressLint("UseSparseArrays")
    private List<HHShareItemInfo> buildQqItems(HashMap<Integer, HHShareItemInfo> items, boolean needOrigionItem) {
        List<HHShareItemInfo> itemList = new ArrayList<>();
        // Without caller items the four defaults are used, with QQ rather than Qzone in slot 2.
        if (items == null) {
            HHShareItemInfo wx = new HHShareItemInfo(R.drawable.hh_share_wx, R.string.share_wx,
                    0, 0);
            HHShareItemInfo wxLine = new HHShareItemInfo(R.drawable.hh_share_wx_timeline,
                    R.string.share_wx_timeline, 1,
                    1);
            HHShareItemInfo qq = new HHShareItemInfo(R.drawable.hh_share_qq, R.string.share_qq,
                    2, 2);
            HHShareItemInfo sina = new HHShareItemInfo(R.drawable.hh_share_sina, R.string
                    .share_sina, 3, 3);
            itemList.add(wx);
            itemList.add(wxLine);
            itemList.add(qq);
            itemList.add(sina);
        } else {
            HashMap<Integer, HHShareItemInfo> tempMap = new HashMap<>();
            tempMap.putAll(items);
            // With needOrigionItem false only the caller's entries appear, so an empty map gives
            // an empty grid.
            if (needOrigionItem) {
                if (!tempMap.containsKey(0)) {
                    tempMap.put(0, new HHShareItemInfo(R.drawable.hh_share_wx, R.string.share_wx,
                            0, 0));
                }
                if (!tempMap.containsKey(1)) {
                    tempMap.put(1, new HHShareItemInfo(R.drawable.hh_share_wx_timeline,
                            R.string.share_wx_timeline, 1,
                            1));
                }
                if (!tempMap.containsKey(2)) {
                    tempMap.put(2, new HHShareItemInfo(R.drawable.hh_share_qq, R.string.share_qq,
                            2, 2));
                }
                if (!tempMap.containsKey(3)) {
                    tempMap.put(3, new HHShareItemInfo(R.drawable.hh_share_sina, R.string.share_sina,
                            3, 3));
                }
            }

            for (HHShareItemInfo item : tempMap.values()) {
                itemList.add(item);
            }

        }

        // Sorting here keeps adapter positions and listener lookups aligned, as in
        // buildQzoneItems.
        Collections.sort(itemList);
        return itemList;
    }

}
