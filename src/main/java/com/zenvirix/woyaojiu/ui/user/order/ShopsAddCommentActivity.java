/*
 * Shows one comment editor per ordered goods item and submits all their comments in one request.
 * Each item's text, score and images are kept in commentMap, keyed by goods id. Editors and the
 * image picker work on the entry for currentGoodsId, and getCurrentComment creates that entry the
 * first time it is needed. On submit, every entry becomes one '&'/'$'-delimited string, and its
 * images are compressed into a key-to-path map. Both go to a CommentRequestTask on a background
 * thread. Handler message 0 closes the page with RESULT_OK, and message 100 shows an error toast.
 */
package com.zenvirix.woyaojiu.ui.user.order;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.HHImageUtils;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.LogUtil;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.manager.DefaultTopViewManager;
import com.albetia.hhbaseutils.ui.HHBaseImageActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.model.user.order.ShopsGoodsCommentModel;
import com.zenvirix.woyaojiu.model.user.order.ShopsOrderGoodsInfoModel;
import com.zenvirix.woyaojiu.storage.StoragePaths;
import com.zenvirix.woyaojiu.util.KeyboardResizer;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.view.GoodsCommentLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Comment page for one order's goods. Editing state lives in commentMap, and the layouts are
 * rebuilt from it after every change.
 */
public class ShopsAddCommentActivity extends HHBaseImageActivity implements View.OnClickListener {

	/** 评论数据容器 */
	private LinearLayout commentContainer;

	/**
	 * Its clicks go to onClick, which builds and sends the whole submission.
	 */
	private TextView submitButton;

	/**
	 * 评论数据集合<br/>
	 * key为对应的商品id
	 */
	private Map<String, ShopsGoodsCommentModel> commentMap;

	/**
	 * Re-read from the "list" intent extra on every refresh. It gives the order of the editors and
	 * the goods that need a comment.
	 */
	List<ShopsOrderGoodsInfoModel> goodsList;

	/** 最多评论的图片个数 */
	int maxImageCount = 5;

	/**
	 * Key for getCurrentComment and onImageSelected. onImageSelected reads
	 * commentMap.get(currentGoodsId) without creating an entry, so one must already exist for this
	 * id.
	 */
	String currentGoodsId = "";

	@Override
	public void initListeners() {
		submitButton.setOnClickListener(this);
	}

	@Override
	public boolean initOnCreate() {
		setPageTitle(R.string.publish_comment);
		// There is no network load before the form is shown, so the page goes straight to SUCCESS.
		changeLoadState(HHLoadState.SUCCESS);
		return true;
	}

	@Override
	public void initValues() {
		if (android.os.Build.VERSION.SDK_INT >= 21) {// 5.0
			KeyboardResizer.assistActivity(this);
		}

		// Must be created before refreshCommentViews, which looks up each goods id in it.
		commentMap = new HashMap<>();
		DefaultTopViewManager helper = getTopManager();
		helper.getMoreTextView().setText(R.string.help);
		helper.getMoreTextView().setTextColor(getResources().getColor(R.color.gray_66));
		helper.getMoreLayout().setOnClickListener(this);
		refreshCommentViews();
	}

	private void refreshCommentViews() {
		goodsList = (List<ShopsOrderGoodsInfoModel>) getIntent().getSerializableExtra("list");
		// All layouts are discarded and rebuilt, so each one reflects the current map. Goods
		// without an entry get a null model. For example, with 3 goods where only the second is
		// commented, three layouts are built and two get null.
		commentContainer.removeAllViews();
		for (int i = 0; i < goodsList.size(); i++) {
			ShopsGoodsCommentModel commentModel = null;
			if (commentMap.containsKey(goodsList.get(i).getGoods_id())) {
				commentModel = commentMap.get(goodsList.get(i).getGoods_id());
			}
			GoodsCommentLayout commentLayout = new GoodsCommentLayout(getPageContext(), i, goodsList.get(i),
					commentModel, new CommentItemListener(this, i));
			commentContainer.addView(commentLayout);
		}
	}

	/**
	 * 根据商品id获取当前的 {@linkplain ShopsGoodsCommentModel}
	 */
	final ShopsGoodsCommentModel getCurrentComment() {
		// Creates the entry lazily with empty text, score "5.0" and a lone "add" placeholder. The
		// placeholder marks the add-image cell: new images are inserted before it, and it is
		// removed when the list is full.
		if (!commentMap.containsKey(currentGoodsId)) {
			ShopsGoodsCommentModel commentModel= new ShopsGoodsCommentModel();
			commentModel.setGood_id(currentGoodsId);
			commentModel.setContent("");
			commentModel.setScore("5.0");
			ArrayList<String> imgList =new ArrayList<>();
			imgList.add("add");
			commentModel.setImg_list(imgList);
			commentMap.put(currentGoodsId,commentModel);
			return commentModel;
		}
		return commentMap.get(currentGoodsId);
	}

	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.activity_shops_add_comment, null);
		commentContainer = findView(view, R.id.ll_add_comment_container);
		submitButton = findView(view, R.id.tv_add_comment_submit);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_add_comment_submit:
			LogUtil.log("abc", "mapSize=="+commentMap.size()+"==list=="+goodsList.size());
			
			//对为空的订单生成一个空的评论
			if (commentMap.size() < goodsList.size()) {
				for (int i = 0; i < goodsList.size(); i++) {
					LogUtil.log("abc", "mapGoodsId=="+commentMap.containsKey(i)+"==listId=="+goodsList.get(i).getGoods_id());
					if (!commentMap.containsKey(goodsList.get(i).getGoods_id())) {
						ShopsGoodsCommentModel commentModel= new ShopsGoodsCommentModel();
						commentModel.setContent(getString(R.string.activity_order_list_null_title));
						commentModel.setScore("5.0");
						commentModel.setGood_id(goodsList.get(i).getGoods_id());
						commentModel.setImg_list(new ArrayList<String>());
						commentMap.put(goodsList.get(i).getGoods_id(),commentModel);
					}
				}
			}
			
			// 准备所有提交的数据
			StringBuilder dataBuilder = new StringBuilder();
			// index and size put '$' only between entries. Two entries give
			// "12&5.0&good$13&4.0&ok", with no trailing '$'.
			int index = 0;
			int size = commentMap.size();
			Map<String, String> imageMap = new HashMap<String, String>();
			LogUtil.log("abc", "onClick"+size);
			for (Map.Entry<String, ShopsGoodsCommentModel> entry : commentMap.entrySet()) {
				String goodsId = entry.getKey();
				ShopsGoodsCommentModel commentModel = entry.getValue();
				LogUtil.log("abc", "id=="+commentModel.getGood_id()+"==content=="+commentModel.getContent()+"==score=="+commentModel.getScore());
				//默认评论
				if (TextUtils.isEmpty(commentModel.getContent())) {
					commentModel.setContent(getString(R.string.add_comment_hint));
					if (TextUtils.isEmpty(commentModel.getScore())) {
						commentModel.setScore("5.0");
					}
				}
				// 添加评论信息
				dataBuilder.append(goodsId).append("&").append(commentModel.getScore()).append("&")
						.append(commentModel.getContent().replace("&", "").replace("$", ""));
				if (index < size - 1) {
					dataBuilder.append("$");
				}

				// 添加评论图片
				for (int i = 0; i < commentModel.getImg_list().size(); i++) {
					if ("add".equals(commentModel.getImg_list().get(i))) {
						// 最后一个图片需要排除
						continue;
					}
					String imagePath = commentModel.getImg_list().get(i);
					// i is the position in the image list, so the keys follow list order, for
					// example 121_0 and 121_1.
					String keyString = goodsId + "_" + i;
					// The compressed copy goes into imageDir, named after the current time in
					// milliseconds.
					String destFilePath = StoragePaths.imageDir + System.currentTimeMillis() + ".jpg";
					boolean success = HHImageUtils.getInstance(StoragePaths.imageDir)
							.compressImage(imagePath, 1000, 1000, destFilePath, 80);
					// 如果压缩图片成功，则需要把图片路径处理为压缩后的路径，否则使用原图路径
					if (success) {
						imageMap.put(keyString, destFilePath);
					} else {
						imageMap.put(keyString, imagePath);
					}
				}

				index++;
				LogUtil.log("abc", "id22=="+commentModel.getGood_id()+"==content22=="+commentModel.getContent()+"==score22=="+commentModel.getScore());
			}

			// 提交
			submitComments(imageMap, dataBuilder.toString());

			break;
		}
	}

	@Override
	public void onPageLoad() {
	}

	@Override
	public void processHandlerMsg(Message msg) {
		// The progress dialog opened by submitComments is closed for every message, whatever the
		// result.
		ToastUtil.getInstance().dismissProgressDialog();
		switch (msg.what) {
		case 0:
			ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			setResult(RESULT_OK);
			finish();
			break;
		case 100:
			// arg1 of -1 shows the generic network error. Any other value shows the text carried
			// in msg.obj.
			if (msg.arg1 != -1) {
				ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			} else {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.net_error);
			}
			break;
		}
	}

	/**
	 * 删除第i个图片
	 */
	void removeImageAt(ArrayList<String> list, int i) {
		list.remove(i);
		// Re-adds the placeholder when the removed image came from a full list, which has no
		// placeholder. For example, 5 images minus one gives 4 images plus "add".
		if (!"add".equals(list.get(list.size() - 1))) {
			list.add("add");
		}
		refreshCommentViews();
	}

	/**
	 * 提交评论
	 * 
	 * @param info
	 *            Map中的key格式为：商品id_当前商品评论的第n个图片<br/>
	 *            如：121_0、121_1、121_2。
	 */
	private void submitComments(Map<String, String> info, String data) {
		String userId = UserPrefs.getUserId(getPageContext());
		String orderId = getIntent().getStringExtra("order_id");
		// The dialog stays up until processHandlerMsg receives the task's reply.
		ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.committing_wait, false);
		new Thread(new CommentRequestTask(this, orderId, data, userId, info)).start();
	}

	@Override
	protected void onImageSelected(ArrayList<String> list) {
		// Each picked path is inserted just before the trailing placeholder. For example, 3 images
		// plus "add" (size 4) plus 2 picks gives size 6, which equals maxImageCount + 1, so the
		// placeholder is dropped and 5 images remain.
		ArrayList<String> imageList = commentMap.get(currentGoodsId).getImg_list();
		for (int i = 0; i < list.size(); i++) {
			String imagePath = list.get(i);
			imageList.add((imageList.size() - 1), imagePath);
		}
		if (imageList.size() == (maxImageCount + 1)) {
			imageList.remove(imageList.size() - 1);
		}
		refreshCommentViews();
	}
}
