/*
 * Passes user-made ratings of a goods comment to the layout's comment listener as text.
 */
package com.zenvirix.woyaojiu.view;

import android.widget.RatingBar;

/**
 * 评分改变时交给评论监听保存分数;最少一星
 */
class GoodsCommentRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final GoodsCommentLayout layout;

    GoodsCommentRatingChangeListener(GoodsCommentLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // This check also stops the setRating(1) below from coming back in as a user change.
        if (!fromUser) {
            return;
        }
        // A drag to 0.5 snaps back to one star and reports "1.0".
        if (rating < 1) {
            ratingBar.setRating(1);
            rating = 1;
        }
        if (layout.commentListener != null) {
            layout.commentListener.setScore(String.valueOf(rating));
        }
    }
}
