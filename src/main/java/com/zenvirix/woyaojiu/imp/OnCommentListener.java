/*
 * Callbacks for a comment screen. One explains an entry by info id, two act on an item or grid
 * cell by position (the grid click also passes its view), and one reports a score as a String.
 */
package com.zenvirix.woyaojiu.imp;

import android.view.View;

public interface OnCommentListener {
    void explain(String    infoId);

    void onItemDelClick(int position);

    void onGridItemClick(int position,View view);

    void setScore(String score);
}
