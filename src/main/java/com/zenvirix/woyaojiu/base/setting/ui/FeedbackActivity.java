/*
 * Feedback form whose image grid is backed by imageList: up to three picked images plus a trailing
 * placeholder whose big_img is "add". Picking, deleting and submitting all edit that one list and
 * set a new adapter. The placeholder is present whenever fewer than three images are in the list.
 * Submitting copies the form into fields and starts FeedbackSubmitRunnable on a new thread, and
 * processHandlerMsg handles the reply on the main thread.
 */
package com.zenvirix.woyaojiu.base.setting.ui;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseImageActivity;
import com.albetia.hhbaseutils.view.HHAtMostGridView;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.gallery.CommonGalleryImgAdapter;
import com.zenvirix.woyaojiu.base.setting.model.UserFeedBackGalleryModel;
import com.zenvirix.woyaojiu.base.setting.view.MyRadioGroup;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈:选择类型,填写内容和联系方式,最多附3张图片
 */
public class FeedbackActivity extends HHBaseImageActivity implements AdapterViewClickListener,
        AdapterView.OnItemClickListener {
    private static final int MAX_IMAGE_COUNT = 3;

    RadioButton typeOneButton, typeTwoButton, typeThreeButton, typeFourButton;
    private MyRadioGroup typeGroup;
    private EditText contentEdit, contactEdit;
    private HHAtMostGridView imageGrid;
    private TextView submitText;
    private List<UserFeedBackGalleryModel> imageList;

    /**
     * Defaults to "1", and the type group's listener can change it. It is package-visible, like
     * contactInfo and imagePaths, so helper classes in the package can read it.
     */
    String feedbackType = "1";
    String contactInfo;
    List<String> imagePaths;

    @Override
    public boolean initOnCreate() {
        setPageTitle(R.string.missing_feedback_title);
        // Marks the page loaded at once, because the form needs no data first and onPageLoad is
        // empty.
        changeLoadState(HHLoadState.SUCCESS);
        return true;
    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.activity_feedback, null);
        typeGroup = findView(view, R.id.rg_feed_back_type);
        typeOneButton = findView(view, R.id.rb_feed_back_type_1);
        typeTwoButton = findView(view, R.id.rb_feed_back_type_2);
        typeThreeButton = findView(view, R.id.rb_feed_back_type_3);
        typeFourButton = findView(view, R.id.rb_feed_back_type_4);
        contentEdit = findView(view, R.id.et_feed_back_content);
        contactEdit = findView(view, R.id.et_feed_back_phone);
        imageGrid = findView(view, R.id.gv_feed_back_img);
        submitText = findView(view, R.id.tv_feedback);
        return view;
    }

    @Override
    public void initValues() {
        // Starts with only the placeholder, so the grid shows just the add button.
        imageList = new ArrayList<>();
        UserFeedBackGalleryModel add = new UserFeedBackGalleryModel();
        add.setBig_img("add");
        imageList.add(add);
        imageGrid.setAdapter(new CommonGalleryImgAdapter(getPageContext(), imageList));
    }

    @Override
    public void initListeners() {
        typeGroup.setOnCheckedChangeListener(new FeedbackCheckChangeListener(this));
        imageGrid.setOnItemClickListener(this);
        submitText.setOnClickListener(new FeedbackClickListener(this));
    }

    @Override
    public void onPageLoad() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 只有最后的添加按钮打开选图
        if ("add".equals(imageList.get(position).getBig_img())) {
            // Asks only for the free slots. With [add] the size is 1, so 3 - 1 + 1 = 3. With [a,
            // b, add] the size is 3, so 3 - 3 + 1 = 1.
            selectImage(MAX_IMAGE_COUNT - imageList.size() + 1, R.color.main_color);
        }
    }

    @Override
    public void adapterViewClick(int position, View view) {
        // The placeholder itself is never removed, even if this is called with its position.
        if (view.getId() == R.id.tv_feed_delete && !"add".equals(imageList.get(position).getBig_img())) {
            imageList.remove(position);
            // A full list [a, b, c] has no placeholder, so after one removal [a, c] gets it
            // appended again and more images can be picked.
            if (!"add".equals(imageList.get(imageList.size() - 1).getBig_img())) {
                UserFeedBackGalleryModel add = new UserFeedBackGalleryModel();
                add.setBig_img("add");
                imageList.add(add);
            }
            // A new adapter is set over the same imageList after each change, instead of notifying
            // the old one.
            imageGrid.setAdapter(new CommonGalleryImgAdapter(getPageContext(), imageList));
        }
    }

    @Override
    protected void onImageSelected(ArrayList<String> paths) {
        for (String path : paths) {
            UserFeedBackGalleryModel model = new UserFeedBackGalleryModel();
            model.setSource_img(path);
            model.setThumb_img(path);
            model.setBig_img(path);
            // Inserts before the last entry, which is the placeholder, so the placeholder stays at
            // the end.
            imageList.add(imageList.size() - 1, model);
        }
        // 选满后去掉添加按钮
        while (imageList.size() > MAX_IMAGE_COUNT) {
            // Example: picking three into [add] gives [a, b, c, add], size 4, so the loop drops
            // add. [a, b, add] has size 3 and is left as it is.
            imageList.remove(imageList.size() - 1);
        }
        imageGrid.setAdapter(new CommonGalleryImgAdapter(getPageContext(), imageList));
    }

    /**
     * 提交反馈
     */
    final void submitFeedback() {
        String content = contentEdit.getText().toString().trim();
        // Content is required, but the contact may be empty.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.empty_description);
            return;
        }
        contactInfo = contactEdit.getText().toString().trim();
        imagePaths = new ArrayList<>();
        // Only real paths are collected and the placeholder is skipped, so with no images the list
        // is empty.
        for (UserFeedBackGalleryModel model : imageList) {
            if (!"add".equals(model.getBig_img())) {
                imagePaths.add(model.getBig_img());
            }
        }
        // The dialog stays up until processHandlerMsg dismisses it on the reply.
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.is_committing, false);
        new Thread(new FeedbackSubmitRunnable(this, content)).start();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // Dismissed for every message, before the what check, so no reply leaves the dialog
        // showing.
        ToastUtil.getInstance().dismissProgressDialog();
        if (msg.what != 0) {
            return;
        }
        // arg1 carries the server code. 100 shows the server message and closes the page. -1 shows
        // the network error. Any other code shows the server message and keeps the form open.
        if (msg.arg1 == 100) {
            ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
            finish();
        } else if (msg.arg1 == -1) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.net_error);
        } else {
            ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
        }
    }
}
